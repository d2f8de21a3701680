package app.graphql2;

import app.content.queries.BannerSelections;
import app.content.queries.CollectionSelections;
import app.content.queries.HomeCtaSelections;
import app.definitions.DiscoverScreenSetCollectionSchema;
import app.definitions.DiscoverScreenSetRailsCollectionSchema;
import app.definitions.DiscoverScreenSetRailsItemSchema;
import app.definitions.DiscoverScreenSetSchema;
import app.definitions.FeaturedDatumV2Holder;
import app.definitions.FeaturedSetV2CollectionDefinition;
import app.definitions.FeaturedSetV2Definition;
import app.definitions.FeaturedSetV2ItemsCollectionDefinition;
import app.definitions.StringSchema;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ng.n_2;
import ng.p_2;
import ng.q_2;
import ng.r_2;
import ng.v_2;
import ng.x_2;

/**
 * Builds the discover screen query from nested selection lists. Each list is assigned before the
 * list that embeds it.
 */
public final class RailsQueries {
    public static final RailsQueries INSTANCE = new RailsQueries();
    public static final List elriNexFields;
    public static final List collectionRailFields;
    public static final List hydraRailFields;
    public static final List railsCollectionQuery;
    public static final List railsItemsQuery;
    public static final List railsCollection;
    public static final List discoverScreenSetItems;
    public static final List featuredFields;
    public static final List featuredItems;
    public static final List itemsCollection;
    public static final List featuredSetItems;
    public static final List discoverScreenQuery;

    static {
        // __typename sits beside a block limited to the ElriNex type, so the type name arrives
        // with the banner fields.
        elriNexFields = CollectionsKt.listOf((Object[]) new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.INSTANCE.getDefinition())).b(), new q_2.a_2("ElriNex", CollectionsKt.listOf("ElriNex")).c(BannerSelections.INSTANCE.getFields()).a()});
        // Same shape for CollectionRail, using the collection selections.
        collectionRailFields = CollectionsKt.listOf((Object[]) new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.INSTANCE.getDefinition())).b(), new q_2.a_2("CollectionRail", CollectionsKt.listOf("CollectionRail")).c(CollectionSelections.INSTANCE.getFields()).a()});
        // HydraRail gets only id and title, each with a locale argument that has no value.
        hydraRailFields = CollectionsKt.listOf((Object[]) new p_2[]{new p_2.a_2("id", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b(), new p_2.a_2("title", StringSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf(new n_2.a_2("locale").a())).b()});
        // A rail item can be any of three types. Each type-named block pulls its matching list,
        // and that list itself repeats __typename and a block with the same name.
        railsCollectionQuery = CollectionsKt.listOf((Object[]) new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.INSTANCE.getDefinition())).b(), new q_2.a_2("ElriNex", CollectionsKt.listOf("ElriNex")).c(elriNexFields).a(), new q_2.a_2("CollectionRail", CollectionsKt.listOf("CollectionRail")).c(collectionRailFields).a(), new q_2.a_2("HydraRail", CollectionsKt.listOf("HydraRail")).c(hydraRailFields).a()});
        // Each rail item resolves through the three type blocks above.
        railsItemsQuery = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(DiscoverScreenSetRailsItemSchema.INSTANCE.getDefinition()))).d(railsCollectionQuery).b());
        // Rails without regions or available in the viewer's region, limited by guild member visibility
        railsCollection = CollectionsKt.listOf(new p_2.a_2("railsCollection", DiscoverScreenSetRailsCollectionSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(50).a(), new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", false)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new x_2("region"))))})),
                TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", false)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new x_2("isGuildMember")))})))))})).a()})).d(railsItemsQuery).b());
        // Each screen set item carries railsCollection, capped at 50 rails starting at offset 0.
        discoverScreenSetItems = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(DiscoverScreenSetSchema.INSTANCE.getDefinition()))).d(railsCollection).b());
        // Featured entries are read through HomeCtaSelections for the FeaturedDatumV2 type.
        featuredFields = CollectionsKt.listOf((Object[]) new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.INSTANCE.getDefinition())).b(), new q_2.a_2("FeaturedDatumV2", CollectionsKt.listOf("FeaturedDatumV2")).c(HomeCtaSelections.INSTANCE.getSelections()).a()});
        featuredItems = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(FeaturedDatumV2Holder.INSTANCE.getCollection()))).d(featuredFields).b());
        // Items without regions or available in the viewer's region, limited by allowed projects and guild member visibility
        itemsCollection = CollectionsKt.listOf(new p_2.a_2("itemsCollection", FeaturedSetV2ItemsCollectionDefinition.INSTANCE.getDefinition()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(50).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", false)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new x_2("region"))))})),
                TuplesKt.to("AND", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("projectSlug_in", new x_2("allowedProjectSlugs"))), MapsKt.mapOf(TuplesKt.to("projectSlug_exists", false))}))), MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", false)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new x_2("isGuildMember")))})))}))})).a()})).d(featuredItems).b());
        // itemsCollection also uses limit 50 and skip 0. Unlike railsCollection, it reads the
        // allowedProjectSlugs value.
        featuredSetItems = CollectionsKt.listOf(new p_2.a_2("items", r_2.b(r_2.a(FeaturedSetV2Definition.INSTANCE.getDefinition()))).d(itemsCollection).b());
        // Both top-level collections request one entry. The screen set matches id and the featured
        // set matches featuredId, so the two are looked up independently. Both take locale and
        // preview from the same named values.
        discoverScreenQuery = CollectionsKt.listOf((Object[]) new p_2[]{
                new p_2.a_2("discoverScreenSetCollection", DiscoverScreenSetCollectionSchema.INSTANCE.getDefinition()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(MapsKt.mapOf(TuplesKt.to("id", new x_2("id")))).a()})).d(discoverScreenSetItems).b(),
                new p_2.a_2("featuredSetV2Collection", FeaturedSetV2CollectionDefinition.INSTANCE.getDefinition()).a(CollectionsKt.listOf((Object[]) new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(MapsKt.mapOf(TuplesKt.to("id", new x_2("featuredId")))).a()})).d(featuredSetItems).b()});
    }

    /**
     * Returns the same shared list on every call.
     */
    public final List getDiscoverScreenQuery() {
        return discoverScreenQuery;
    }
}
