/*
 * Builds the static Apollo selection tree that fetches one Iap screen set by id and, inside it,
 * the first screen whose region filter matches. Lists are assembled from the deepest level up.
 * Fragments over IapScreenMetadata, IapOffering and IapDetailsScreenItem feed the per-screen
 * fields, which feed screensCollection, which in turn feeds the root iapScreenSetCollection stored
 * in query. The variables referenced are id, locale, preview, theaterSlug and region, and getQuery
 * exposes the finished root list through INSTANCE.
 */
package app.graphql2;

import app.content.queries.ExtraCtaSelections;
import app.content.queries.IapOfferingSelections;
import app.content.queries.IapScreenMetadataSelections;
import app.definitions.IapDetailsScreenItemDefinition;
import app.definitions.IapOfferingDefinition;
import app.definitions.IapScreenDetailsScreenItemsCollectionSchema;
import app.definitions.IapScreenMetadataCollectionSchema;
import app.definitions.IapScreenMetadataSchema;
import app.definitions.IapScreenSchema;
import app.definitions.IapScreenSetCollectionSchema;
import app.definitions.IapScreenSetScreensCollectionSchema;
import app.definitions.IapScreenSetSchema;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;


public final class IapScreenSetQuery {
   /**
    * Created before the static block fills the lists; getQuery reads the static field at call
    * time, so the order does not matter.
    */
   public static final IapScreenSetQuery INSTANCE = new IapScreenSetQuery();

   /**
    * Blank finals, each assigned once in the static block in dependency order.
    */
   public static final List metadataSelections;
   public static final List itemsSelections;
   public static final List basicOfferingSelections;
   public static final List monthlyOfferingSelections;
   public static final List annualOfferingSelections;
   public static final List detailsScreenItemSelections;
   public static final List detailsItemsSelections;
   public static final List offeringSetSelections;
   public static final List screenSetSelections;
   public static final List screensCollectionSelections;
   public static final List screensItemsSelections;
   public static final List query;

   /**
    * Returns the shared root list, the same instance on every call.
    */
   public final List<CompiledSelection> getQuery() {
      return query;
   }

   static {
      // Every assignment uses only lists assigned earlier, since Java's definite-assignment check
      // rejects reading a blank final before it is set. Metadata entries pair __typename with an
      // IapScreenMetadata fragment whose fields come from IapScreenMetadataSelections.
      metadataSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("IapScreenMetadata", CollectionsKt.listOf("IapScreenMetadata")).selections(IapScreenMetadataSelections.INSTANCE.getFields()).build()});
      // A non-null list whose elements are not marked non-null.
      itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(IapScreenMetadataSchema.Companion.getDefinition()))).selections(metadataSelections).build());
      // The basic, monthly and annual offerings each get their own list. All three hold the same
      // __typename field and IapOffering fragment over IapOfferingSelections, and each list feeds
      // exactly one offering field below.
      basicOfferingSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("IapOffering", CollectionsKt.listOf("IapOffering")).selections(IapOfferingSelections.INSTANCE.getFields()).build()});
      monthlyOfferingSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("IapOffering", CollectionsKt.listOf("IapOffering")).selections(IapOfferingSelections.INSTANCE.getFields()).build()});
      annualOfferingSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("IapOffering", CollectionsKt.listOf("IapOffering")).selections(IapOfferingSelections.INSTANCE.getFields()).build()});
      // Detail items are read through an IapDetailsScreenItem fragment whose fields come from
      // ExtraCtaSelections.
      detailsScreenItemSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringSchema.Companion.getDefinition())).build(), new CompiledFragment.Builder("IapDetailsScreenItem", CollectionsKt.listOf("IapDetailsScreenItem")).selections(ExtraCtaSelections.INSTANCE.getFields()).build()});
      detailsItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(IapDetailsScreenItemDefinition.Companion.getDefinition()))).selections(detailsScreenItemSelections).build());
      // The per-screen selection has six fields. metadataCollection takes limit 1 and skip 0 with
      // an OR filter: theaterSlug equal to the theaterSlug variable, or id_contains the literal
      // "default". The three offerings are single objects rather than collections, with locale,
      // preview and where declared but given no values. defaultOfferingSelectionId is a plain
      // nullable string. detailsScreenItemsCollection asks for up to 100 items from skip 0, with
      // no where value.
      offeringSetSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("metadataCollection", IapScreenMetadataCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("theaterSlug", new CompiledVariable("theaterSlug"))), MapsKt.mapOf(TuplesKt.to("id_contains", "default"))})))).build()})).selections(itemsSelections).build(), new CompiledField.Builder("basicOffering", IapOfferingDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(basicOfferingSelections).build(), new CompiledField.Builder("monthlyOffering", IapOfferingDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(monthlyOfferingSelections).build(), new CompiledField.Builder("annualOffering", IapOfferingDefinition.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(annualOfferingSelections).build(), new CompiledField.Builder("defaultOfferingSelectionId", StringSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build())).build(), new CompiledField.Builder("detailsScreenItemsCollection", IapScreenDetailsScreenItemsCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(100).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).build()})).selections(detailsItemsSelections).build()});
      // Each screen item carries the six fields above.
      screenSetSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(IapScreenSchema.Companion.getDefinition()))).selections(offeringSetSelections).build());
      // screensCollection asks for one screen (limit 1, skip 0) whose where holds only the region
      // alternatives: regions_exists false, or regions_contains_all with a one-element list of the
      // region variable. Unlike the rail and ad-set filters, there is no guildMemberVisibility
      // condition, so isGuildMember never appears in this tree.
      screensCollectionSelections = CollectionsKt.listOf(new CompiledField.Builder("screensCollection", IapScreenSetScreensCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{MapsKt.mapOf(TuplesKt.to("regions_exists", Boolean.FALSE)), MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})))).build()})).selections(screenSetSelections).build());
      // Each screen set item holds the screensCollection above.
      screensItemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(IapScreenSetSchema.Companion.getDefinition()))).selections(screensCollectionSelections).build());
      // The single root field binds locale and preview to the request variables, filters by id
      // equal to the id variable and takes limit 1, so at most one screen set heads the tree.
      query = CollectionsKt.listOf(new CompiledField.Builder("iapScreenSetCollection", IapScreenSetCollectionSchema.Companion.getDefinition()).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build()).value(1).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build()).value(new CompiledVariable("locale")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build()).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build()).value(new CompiledVariable("preview")).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build()).value(0).build(), new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build()).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()})).selections(screensItemsSelections).build());
   }
}
