/*
 * Builds the Apollo compiled selection tree for a query that reads one entry of a localized text
 * collection, once, when the class loads. The tree has a root collection field filtered by the id
 * variable, then a non-null items list, then fifteen string fields per item. The static block
 * assembles the tree from the leaves upward, and each list becomes the selections of the field one
 * level above it. The tree refers to three variables: locale, preview and id. getQuery returns the
 * finished root list, and nothing in the class reassigns it after initialization.
 */
package app.graphql2;

import app.definitions.FruxDataCollectionSchema;
import app.definitions.FruxDataDefinition;
import app.definitions.StringSchema;

import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledArgumentDefinition;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledListType;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;


/**
 * Compiled selection sets of the FRUX data query.
 */
public final class FruxDataQuery {
  /**
   * Shared instance. The class keeps no per-instance state, so any call to getQuery through it
   * reads the same static root list.
   */
  public static final FruxDataQuery INSTANCE = new FruxDataQuery();
  /**
   * Leaf selections read for each item: fifteen string fields, each declaring a locale argument
   * with no value set here.
   */
  public static final List fruxDataSelections;
  /**
   * Wraps the leaf list under the items field, which is typed as a non-null list of the item
   * definition.
   */
  public static final List fruxDataCollectionSelections;
  /**
   * The single top-level field, which holds the whole tree and is what getQuery returns.
   */
  public static final List rootSelections;

  static {
    // Fetched once and reused, since all fifteen leaf fields below share this string type.
    StringSchema.Companion companion = StringSchema.Companion;
    // Assigned first because the items field below reads it, and a blank static final field cannot
    // be read before it is assigned. The other lists follow in the same leaf-to-root order.
    fruxDataSelections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("header", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("subtext", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("getStartedHeader", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("getStartedSubtext", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("getStartedSubtextTop", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("getStartedSubtextBottom", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("signInHeaderTop", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("signInHeaderBottom", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("signInSubtext", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("loadingInterstitialTopText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("loadingInterstitialBottomText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("footerBlurbVideoLoading", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("footerBlurbVideoPlaying", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("footerButtonSignIn", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("footerButtonGetStarted", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Nests the fifteen leaf fields as the selections of items, so each element of the list is
    // read with those fields.
    fruxDataCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(FruxDataDefinition.Companion.getDefinition())))).selections(fruxDataSelections).build());
    // In the root field's arguments, limit 1 with skip 0 asks for only the first matching entry.
    // where maps id to the id variable, and locale and preview take variables of the same names.
    // order is declared with no value.
    rootSelections = CollectionsKt.listOf((new CompiledField.Builder("fruxDataCollection", FruxDataCollectionSchema.Companion.getDefinition()))
        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).value(new CompiledVariable("locale")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).value(new CompiledVariable("preview")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()}))
        .selections(fruxDataCollectionSelections).build());
  }

  /**
   * Returns the prebuilt root list itself and builds nothing per call, so all callers receive the
   * same list object.
   */
  public final List<CompiledSelection> getQuery() {
    return rootSelections;
  }
}
