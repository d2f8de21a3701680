/*
 * Holds a precompiled Apollo selection tree with two root fields fetched together: one discover
 * screen set chosen by the id variable with its rails, and one featured set chosen by featuredId
 * with its items. Each level is a list built in the static initializer before the list that
 * selects it, so the assignments run from the leaves up to discoverScreenQuery. Rails and featured
 * items are polymorphic: their selections read __typename and branch into type-conditioned
 * fragments that reuse field sets from BannerSelections, CollectionSelections and
 * HomeCtaSelections. Both collections filter on the region and isGuildMember variables, and
 * featured items also on allowedProjectSlugs.
 */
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

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;

public final class RailsQueries {
    /**
     * Single shared instance; getDiscoverScreenQuery is an instance method, so callers reach the
     * static tree through it.
     */
    public static final RailsQueries INSTANCE = new RailsQueries();
    /**
     * Public static lists, each assigned once below; only discoverScreenQuery has a getter.
     */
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
        elriNexFields = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("ElriNex", CollectionsKt.listOf("ElriNex")).selections(BannerSelections.INSTANCE.getFields()).build()});
        // Same shape as elriNexFields: __typename plus a fragment on CollectionRail carrying the
        // shared collection fields, so a CollectionRail item's fields sit two fragments deep.
        collectionRailFields = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("CollectionRail", CollectionsKt.listOf("CollectionRail")).selections(CollectionSelections.INSTANCE.getFields()).build()});
        // HydraRail items get only id and title, each with an unset locale argument, and no inner
        // __typename or shared field set.
        hydraRailFields = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(), new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()});
        // Per-rail selection: __typename is always requested, and the three fragments pick a field
        // set by runtime type. An item whose type matches none of ElriNex, CollectionRail or
        // HydraRail comes back with just its __typename.
        railsCollectionQuery = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("ElriNex", CollectionsKt.listOf("ElriNex")).selections(elriNexFields).build(), new CompiledFragment.Builder("CollectionRail", CollectionsKt.listOf("CollectionRail")).selections(collectionRailFields).build(), new CompiledFragment.Builder("HydraRail", CollectionsKt.listOf("HydraRail")).selections(hydraRailFields).build()});
        // Wraps the per-rail selection as the non-null items list of the rails collection.
        railsItemsQuery = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(DiscoverScreenSetRailsItemSchema.Companion.getDefinition()))).selections(railsCollectionQuery).build());
        // Rails without regions or available in the viewer's region, limited by guild member visibility
        railsCollection = CollectionsKt.listOf(new CompiledField.Builder("railsCollection", DiscoverScreenSetRailsCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(50).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", false)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})),
                TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", false)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))})))))})).build()})).selections(railsItemsQuery).build());
        // Each discover screen set item selects railsCollection: at most 50 rails from skip 0,
        // filtered by a where map whose top level pairs an OR on regions with an AND holding one
        // OR on guild member visibility. For example, with isGuildMember false a rail whose
        // guildMemberVisibility is true fails that inner OR and is dropped, while a rail with no
        // such field passes.
        discoverScreenSetItems = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(DiscoverScreenSetSchema.Companion.getDefinition()))).selections(railsCollection).build());
        // Per featured item: __typename plus a fragment on FeaturedDatumV2 carrying the
        // HomeCtaSelections field set; items of other types come back with only __typename.
        featuredFields = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("FeaturedDatumV2", CollectionsKt.listOf("FeaturedDatumV2")).selections(HomeCtaSelections.INSTANCE.getFields()).build()});
        // Non-null items list whose element type comes from FeaturedDatumV2Holder's collection,
        // each item reading featuredFields.
        featuredItems = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(FeaturedDatumV2Holder.Companion.getCollection()))).selections(featuredFields).build());
        // Items without regions or available in the viewer's region, limited by allowed projects and guild member visibility
        itemsCollection = CollectionsKt.listOf(new CompiledField.Builder("itemsCollection", FeaturedSetV2ItemsCollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(50).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(new Pair[]{
                TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", false)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})),
                TuplesKt.to("AND", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("projectSlug_in", new CompiledVariable("allowedProjectSlugs"))), MapsKt.mapOf(TuplesKt.to("projectSlug_exists", false))}))), MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf((Object[]) new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", false)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))})))}))})).build()})).selections(featuredItems).build());
        // Each featured set item selects itemsCollection: up to 50 items from skip 0, with order,
        // locale and preview left without values. Its where AND list holds two ORs, so besides the
        // region OR an item must pass both: a projectSlug in allowedProjectSlugs or no
        // projectSlug, and no guildMemberVisibility or one equal to isGuildMember.
        featuredSetItems = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(FeaturedSetV2Definition.Companion.getDefinition()))).selections(itemsCollection).build());
        // Both root fields take limit 1 and skip 0 with a where on id, so each resolves to at most
        // one set; they share the locale and preview variables but use separate id and featuredId
        // variables. One response therefore carries at most 1 × 50 rails and 1 × 50 featured
        // items.
        discoverScreenQuery = CollectionsKt.listOf((Object[]) new CompiledField[]{
                new CompiledField.Builder("discoverScreenSetCollection", DiscoverScreenSetCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()})).selections(discoverScreenSetItems).build(),
                new CompiledField.Builder("featuredSetV2Collection", FeaturedSetV2CollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("featuredId")))).build()})).selections(featuredSetItems).build()});
    }

    /**
     * Returns the static root built above; every call gets the same list instance.
     */
    public final List<CompiledSelection> getDiscoverScreenQuery() {
        return discoverScreenQuery;
    }
}
