/*
 * Builds, once when the class loads, the Apollo compiled selection tree for a two-level lookup.
 * The root collection picks one set entry by the id variable. Inside that set, a nested
 * itemsCollection picks one entry whose projectSlug equals the projectSlug variable. The static
 * block builds five lists from the thirteen innermost content fields outward, and each list is
 * handed to the selections of the field one level up. The variables used are locale, preview, id
 * and projectSlug. getQuery returns the root list, which the class does not reassign after
 * initialization.
 */
package app.graphql2;

import app.definitions.BooleanSchema;
import app.definitions.GuildEarlyAccessSchema;
import app.definitions.GuildEarlyAccessSetCollectionSchema;
import app.definitions.GuildEarlyAccessSetItemsCollectionSchema;
import app.definitions.GuildEarlyAccessSetSchema;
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
 * Compiled selection sets of the guild early access query.
 */
public final class GuildEarlyAccessQuery {
  /**
   * Shared instance with no state of its own; getQuery through it always yields the same static
   * root list.
   */
  public static final GuildEarlyAccessQuery INSTANCE = new GuildEarlyAccessQuery();
  /**
   * Leaf selections of one early-access entry: twelve string fields plus one boolean, each
   * declaring a locale argument with no value set.
   */
  public static final List guildEarlyAccessSelections;
  /**
   * Inner items field, a non-null list of the early-access definition, read with the thirteen leaf
   * fields.
   */
  public static final List itemsCollectionSelections;
  /**
   * Selections of one set: only its itemsCollection field, which narrows the set's entries to the
   * one matching the projectSlug variable.
   */
  public static final List guildEarlyAccessSetSelections;
  /**
   * Outer items field, a non-null list of set entries, each read with the set selections.
   */
  public static final List guildEarlyAccessSetCollectionSelections;
  /**
   * The top-level field that getQuery returns.
   */
  public static final List rootSelections;

  static {
    // Holds thirteen slots, indices 0 through 12. Each slot is filled below before the array
    // becomes a list, so a slot left unfilled would place null in the selections.
    CompiledField[] fields = new CompiledField[13];
    // Reused for the twelve string fields. The one boolean field takes its type from BooleanSchema
    // instead.
    StringSchema.Companion companion = StringSchema.Companion;
    fields[0] = (new CompiledField.Builder("backgroundCloudinaryPath", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[1] = (new CompiledField.Builder("descriptionBlurb", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[2] = (new CompiledField.Builder("detailBlurb", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[3] = (new CompiledField.Builder("footerBlurb", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    // The only non-string leaf: typed by the boolean definition, though it still declares the same
    // locale argument as its neighbours.
    fields[4] = (new CompiledField.Builder("isFullscreen", BooleanSchema.Companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[5] = (new CompiledField.Builder("playerToastMsg", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[6] = (new CompiledField.Builder("priceTagline", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[7] = (new CompiledField.Builder("projectSlug", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[8] = (new CompiledField.Builder("qrCodeUrl", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[9] = (new CompiledField.Builder("subtitleBlurb", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[10] = (new CompiledField.Builder("theaterBanner", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[11] = (new CompiledField.Builder("titleBlurb", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    fields[12] = (new CompiledField.Builder("userVisibleUrl", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build();
    // Turns the filled array into the leaf list. It must run after all thirteen assignments above.
    guildEarlyAccessSelections = CollectionsKt.listOf(fields);
    // Built after the leaf list, because a blank static final field cannot be read before it is
    // assigned.
    itemsCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildEarlyAccessSchema.Companion.getDefinition())))).selections(guildEarlyAccessSelections).build());
    // In the inner collection's arguments, limit 1 with skip 0 asks for only the first match, and
    // where filters on projectSlug from the variable. locale, order and preview are declared
    // without values, unlike the root field, which binds locale and preview to variables.
    guildEarlyAccessSetSelections = CollectionsKt.listOf((new CompiledField.Builder("itemsCollection", GuildEarlyAccessSetItemsCollectionSchema.Companion.getDefinition()))
        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("projectSlug", new CompiledVariable("projectSlug")))).build()}))
        .selections(itemsCollectionSelections).build());
    // Wraps the set selections under items. This nests the projectSlug lookup inside each set
    // returned by the root field.
    guildEarlyAccessSetCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(GuildEarlyAccessSetSchema.Companion.getDefinition())))).selections(guildEarlyAccessSetSelections).build());
    // The root field picks one set: limit 1, skip 0, where id is the id variable, and locale and
    // preview are bound to variables. order is declared with no value.
    rootSelections = CollectionsKt.listOf((new CompiledField.Builder("guildEarlyAccessSetCollection", GuildEarlyAccessSetCollectionSchema.Companion.getDefinition()))
        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).value(new CompiledVariable("locale")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).value(new CompiledVariable("preview")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()}))
        .selections(guildEarlyAccessSetCollectionSelections).build());
  }

  /**
   * Returns the shared prebuilt root list rather than a fresh one.
   */
  public final List<CompiledSelection> getQuery() {
    return rootSelections;
  }
}
