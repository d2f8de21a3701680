/*
 * Builds, once at class load, the static Apollo selection tree for a request that fetches one
 * theater screen set by id, together with a view-counter blurb and a pif screen blurb for a
 * theater slug. The static block builds the tree from the bottom up. Leaf lists of fields and
 * type-conditioned fragments come first, and each is handed to the items or collection field one
 * level above, until the three root fields form query. The variables the tree refers to are id,
 * locale, preview, theaterSlug, region and isGuildMember, and getQuery hands out the finished root
 * list through the shared INSTANCE.
 */
package app.graphql2;

import app.content.queries.BannerSelections;
import app.content.queries.CollectionSelections;
import app.content.queries.HomeCtaSelections;
import app.definitions.FeaturedDatumV2Holder;
import app.definitions.PifScreenBlurbCollectionHolder;
import app.definitions.PifScreenBlurbHolder;
import app.definitions.StringSchema;
import app.definitions.TheaterScreenHeroMetadataV2CollectionDefinition;
import app.definitions.TheaterScreenRailsCollectionDefinition;
import app.definitions.TheaterScreenRailsItemDefinition;
import app.definitions.TheaterScreenDefinition;
import app.definitions.TheaterScreenSetCollectionSchema;
import app.definitions.TheaterScreenSetSchema;
import app.definitions.TheaterScreenSetTheatersCollectionSchema;
import app.definitions.ViewCounterBlurbCollectionSchema;
import app.definitions.ViewCounterBlurbSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import java.util.List;
import java.util.Map;


public final class HomeRailsQuery {
   /**
    * INSTANCE is assigned before the static block runs, because static initializers execute in
    * textual order. That is harmless: the object holds no state, and getQuery reads the static
    * query field at call time.
    */
   public static final HomeRailsQuery INSTANCE = new HomeRailsQuery();

   /**
    * Each field below holds one level of the selection tree. All are blank finals assigned exactly
    * once in the static block. Only query has a getter, and the others are reachable as public
    * statics.
    */
   public static final List elriNexSelections;
   public static final List collectionRailSelections;
   public static final List hydraRailSelections;
   public static final List railItemSelections;
   public static final List railsCollectionItemsSelections;
   public static final List featuredDatumSelections;
   public static final List heroMetadataItemsSelections;
   public static final List railsRootSelections;
   public static final List railsListSelections;
   public static final List theatersCollectionSelections;
   public static final List theaterItemsSelections;
   public static final List textSelections;
   public static final List textItemsSelections;
   public static final List pifTextSelections;
   public static final List pifItemsSelections;
   public static final List query;

   /**
    * Returns the root list built in the static block, the same instance on every call, so all
    * callers share it. The field itself is a raw List.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // Each assignment reads only lists assigned above it. Moving one below a line that uses it
      // breaks Java's definite-assignment rule for blank finals, and the class stops compiling.
      // This list pairs the non-null __typename field with an ElriNex fragment whose fields come
      // from BannerSelections, so the response carries the concrete type name that the fragment is
      // matched against.
      elriNexSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("ElriNex", CollectionsKt.listOf("ElriNex")).selections(BannerSelections.INSTANCE.getFields()).build()});
      // Same shape as the list above, except that the CollectionRail fragment takes its fields
      // from CollectionSelections.
      collectionRailSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("CollectionRail", CollectionsKt.listOf("CollectionRail")).selections(CollectionSelections.INSTANCE.getFields()).build()});
      // HydraRailTheater members are selected directly rather than through a shared selections
      // class: two nullable strings, id and title, each with a locale argument that has no value
      // set.
      hydraRailSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("id", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(), new CompiledField.Builder("title", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build()});
      // The rail item type is polymorphic. The non-null __typename plus one fragment per possible
      // type let a response item be read as ElriNex, CollectionRail or HydraRailTheater. The first
      // two fragments wrap the lists above, which repeat __typename and the same type condition,
      // so their fields sit two fragments deep.
      railItemSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("ElriNex", CollectionsKt.listOf("ElriNex")).selections(elriNexSelections).build(), new CompiledFragment.Builder("CollectionRail", CollectionsKt.listOf("CollectionRail")).selections(collectionRailSelections).build(), new CompiledFragment.Builder("HydraRailTheater", CollectionsKt.listOf("HydraRailTheater")).selections(hydraRailSelections).build()});
      // items is a non-null list, but its elements are not wrapped in CompiledNotNullType, so this
      // type admits a null entry inside the list.
      railsCollectionItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TheaterScreenRailsItemDefinition.Companion.getDefinition()))).selections(railItemSelections).build());
      // Hero entries are read through a FeaturedDatumV2 fragment whose fields come from
      // HomeCtaSelections, again alongside __typename.
      featuredDatumSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("FeaturedDatumV2", CollectionsKt.listOf("FeaturedDatumV2")).selections(HomeCtaSelections.INSTANCE.getFields()).build()});
      // The element type here comes from FeaturedDatumV2Holder's collection accessor rather than a
      // getDefinition call.
      heroMetadataItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(FeaturedDatumV2Holder.Companion.getCollection()))).selections(featuredDatumSelections).build());
      // Each theater screen requests two collections with the same where filter. railsCollection
      // uses limit 50 and skip 0, so at most the first 50 rails; heroMetadataV2Collection uses
      // limit 1, so a single hero entry. The where map has two keys. OR holds regions_exists false
      // or regions_contains_all with a one-element list of the region variable, so region "DE" is
      // sent as ["DE"]. AND wraps one map whose own OR pairs guildMemberVisibility_exists false
      // with guildMemberVisibility equal to isGuildMember.
      railsRootSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("railsCollection", TheaterScreenRailsCollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(50).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(new Pair[]{TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})), TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))})))))})).build()})).selections(railsCollectionItemsSelections).build(), new CompiledField.Builder("heroMetadataV2Collection", TheaterScreenHeroMetadataV2CollectionDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(new Pair[]{TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})), TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))})))))})).build()})).selections(heroMetadataItemsSelections).build()});
      // Each theater screen item carries the rails and hero collections above. Here locale and
      // preview are declared without values, while the root fields bind them to variables.
      railsListSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TheaterScreenDefinition.Companion.getDefinition()))).selections(railsRootSelections).build());
      // theatersCollection takes limit 1 with skip 0 and filters by an OR: slug equal to
      // theaterSlug, or id equal to the literal "default". Only the first match is requested, and
      // order is declared without a value, so this tree does not set which of two matches comes
      // first.
      theatersCollectionSelections = CollectionsKt.listOf(new CompiledField.Builder("theatersCollection", TheaterScreenSetTheatersCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("slug", new CompiledVariable("theaterSlug"))), MapsKt.mapOf(TuplesKt.to("id", "default"))})))).build()})).selections(railsListSelections).build());
      // Screen set items each hold the theatersCollection above.
      theaterItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TheaterScreenSetSchema.Companion.getDefinition()))).selections(theatersCollectionSelections).build());
      // The view-counter blurb contributes a single localized text string.
      textSelections = CollectionsKt.listOf(new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
      textItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(ViewCounterBlurbSchema.Companion.getDefinition()))).selections(textSelections).build());
      // Built the same way as textSelections but kept as its own list, which feeds the pif blurb
      // items.
      pifTextSelections = CollectionsKt.listOf(new CompiledField.Builder("text", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build());
      pifItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(PifScreenBlurbHolder.Companion.getCollection()))).selections(pifTextSelections).build());
      // The root has three sibling fields. Each uses limit 1 and skip 0 and binds locale and
      // preview to the request variables. theaterScreenSetCollection is filtered by id and leads
      // down through the theater, rail and hero levels. viewCounterBlurbCollection and
      // pifScreenBlurbCollection are filtered by theaterSlug, the same variable the nested
      // theatersCollection matches slug against.
      query = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("theaterScreenSetCollection", TheaterScreenSetCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()})).selections(theaterItemsSelections).build(), new CompiledField.Builder("viewCounterBlurbCollection", ViewCounterBlurbCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("theaterSlug", new CompiledVariable("theaterSlug")))).build()})).selections(textItemsSelections).build(), new CompiledField.Builder("pifScreenBlurbCollection", PifScreenBlurbCollectionHolder.Companion.getCollection()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("theaterSlug", new CompiledVariable("theaterSlug")))).build()})).selections(pifItemsSelections).build()});
   }
}
