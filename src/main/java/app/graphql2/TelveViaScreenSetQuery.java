/*
 * Builds, once when the class loads, the Apollo compiled selection tree for a screen set shown for
 * an asset. The root collection picks one set by the id variable. Inside it, a screens collection
 * picks one screen by the asset id and by nested episode, region and guild-membership filters.
 * Each screen carries text and image fields, a badge object, up to four bullet points and up to
 * four calls to action. The calls to action are a mix of two types read through __typename and
 * fragments. The static block builds twelve lists, each before any list that nests it. The
 * variables used are locale, preview, id, theaterSlug, episodeGuid, region, isGuildMember and
 * allowedContentTypes.
 */
package app.graphql2;

import app.definitions.TelveViaScreenBulletPointsCollectionSchema;
import app.definitions.TelveViaScreenCtasCollectionSchema;
import app.definitions.TelveViaScreenCtasItemSchema;
import app.definitions.TelveViaScreenSchema;
import app.definitions.TelveViaScreenSetCollectionHolder;
import app.definitions.TelveViaScreenSetScreensCollectionHolder;
import app.definitions.TelveViaScreenSetSchema;
import app.definitions.SocialProofHolder;
import app.definitions.StringSchema;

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


/**
 * Compiled selection sets of the end-of-asset screen set query.
 */
public final class TelveViaScreenSetQuery {
  /**
   * Shared instance with no state of its own; getQuery reads only the static root list.
   */
  public static final TelveViaScreenSetQuery INSTANCE = new TelveViaScreenSetQuery();
  /**
   * Fields of the single badge object: icon and text.
   */
  public static final List badgeBottomSelections;
  public static final List bulletPointSelections;
  /**
   * Bullet points come back as a non-null list under items, each read with icon and text.
   */
  public static final List bulletPointsCollectionSelections;
  public static final List qrCodeCtaSelections;
  public static final List featuredCtaV2Selections;
  /**
   * Selections of one call-to-action item: __typename plus one fragment for each of the two item
   * types.
   */
  public static final List ctaSelections;
  public static final List ctasCollectionSelections;
  public static final List screenSelections;
  public static final List screensCollectionSelections;
  public static final List screenSetSelections;
  public static final List screenSetCollectionSelections;
  /**
   * The top-level field that getQuery returns.
   */
  public static final List rootSelections;

  static {
    // Every leaf field in this tree uses this string type, as does the non-null __typename.
    StringSchema.Companion companion = StringSchema.Companion;
    // Assigned early because the badgeBottom field inside the screen selections reads it.
    badgeBottomSelections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("icon", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("text", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Same two field names as the badge, kept as a separate list because it nests under a
    // different parent, the bullet-point items.
    bulletPointSelections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("icon", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("text", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Its collection type serves both as the element type of bullet-point items and as the type of
    // the badgeBottom field.
    SocialProofHolder.Companion socialProof = SocialProofHolder.Companion;
    // Must exist before the screen selections, where bulletPointsCollection nests it.
    bulletPointsCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(socialProof.getCollection())))).selections(bulletPointSelections).build());
    // Body of the QrCodeCta fragment: seven string fields, covering the QR and visible URL pair as
    // well as side-panel text.
    qrCodeCtaSelections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("id", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("icon", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("sidePanelBodyText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("qrCodeUrl", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("userVisibleUrl", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("contentType", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // Body of the FeaturedCtaV2 fragment: four fields, including the watchable id that QrCodeCta
    // lacks. Both fragments select contentType.
    featuredCtaV2Selections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("icon", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("contentType", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("watchableId", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build()});
    // __typename comes first so each item can be matched to a fragment. For example, an item of
    // type FeaturedCtaV2 is read with icon, title, contentType and watchableId, and the QrCodeCta
    // fields do not apply to it.
    ctaSelections = CollectionsKt.listOf(new CompiledSelection[]{
        (new CompiledField.Builder("__typename", new CompiledNotNullType(companion.getDefinition()))).build(),
        (new CompiledFragment.Builder("QrCodeCta", CollectionsKt.listOf("QrCodeCta"))).selections(qrCodeCtaSelections).build(),
        (new CompiledFragment.Builder("FeaturedCtaV2", CollectionsKt.listOf("FeaturedCtaV2"))).selections(featuredCtaV2Selections).build()});
    // Call-to-action items are a non-null list of the ctas item type, each read with the typename
    // and fragment selections.
    ctasCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TelveViaScreenCtasItemSchema.Companion.getDefinition())))).selections(ctaSelections).build());
    // Fields of one screen. badgeBottom declares locale, preview and where without values. The
    // bullet-point and call-to-action collections each ask for up to 4 entries from skip 0. The
    // call-to-action where limits contentType to the allowedContentTypes variable through
    // contentType_in. The call-to-action collection has no order argument, while the bullet-point
    // collection declares one.
    screenSelections = CollectionsKt.listOf(new CompiledField[]{
        (new CompiledField.Builder("backgroundCloudinaryPath", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("logoCloudinaryPath", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("title", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("bodyText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("badgeTopText", companion.getDefinition())).arguments(CollectionsKt.listOf((new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build())).build(),
        (new CompiledField.Builder("badgeBottom", socialProof.getCollection()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).build()}))
            .selections(badgeBottomSelections).build(),
        (new CompiledField.Builder("bulletPointsCollection", TelveViaScreenBulletPointsCollectionSchema.Companion.getDefinition()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(4).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(),
                (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(),
                (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).build()}))
            .selections(bulletPointsCollectionSelections).build(),
        (new CompiledField.Builder("ctasCollection", TelveViaScreenCtasCollectionSchema.Companion.getDefinition()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(4).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(),
                (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(),
                (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("contentType_in", new CompiledVariable("allowedContentTypes")))).build()}))
            .selections(ctasCollectionSelections).build()});
    // Screens come back as a non-null list under items, each read with the screen fields.
    screensCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TelveViaScreenSchema.Companion.getDefinition())))).selections(screenSelections).build());

    // Screens of the asset that match the episode, region and guild membership
    Pair[] screenFilters = new Pair[2];
    // The filter key is assetId but the variable it reads is named theaterSlug, so callers must
    // supply theaterSlug to set it.
    screenFilters[0] = TuplesKt.to("assetId", new CompiledVariable("theaterSlug"));
    // Holds two keys, OR and AND. A map keeps one value per key, so the three OR groups for
    // episode, region and guild membership cannot sit side by side in one map. Each group after
    // the first is pushed one AND level deeper.
    Pair[] visibilityFilters = new Pair[2];
    // Episode group: one branch asks for episodeGuid_exists false, and the other for episodeGuid
    // equal to the episodeGuid variable.
    visibilityFilters[0] = TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{
        MapsKt.mapOf(TuplesKt.to("episodeGuid_exists", Boolean.FALSE)),
        MapsKt.mapOf(TuplesKt.to("episodeGuid", new CompiledVariable("episodeGuid")))}));
    // The AND holds a one-element list whose map has two keys. The first is the region OR:
    // regions_exists false, or regions_contains_all with a one-element list built from the region
    // variable. The second is another AND whose single map carries only the guild OR:
    // guildMemberVisibility_exists false, or guildMemberVisibility equal to isGuildMember. Each
    // one-element AND list exists only to open a new map level for the next OR key.
    visibilityFilters[1] = TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(
        TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{
            MapsKt.mapOf(TuplesKt.to("regions_exists", Boolean.FALSE)),
            MapsKt.mapOf(TuplesKt.to("regions_contains_all", CollectionsKt.listOf(new CompiledVariable("region"))))})),
        TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(TuplesKt.to("OR", CollectionsKt.listOf(new Map[]{
            MapsKt.mapOf(TuplesKt.to("guildMemberVisibility_exists", Boolean.FALSE)),
            MapsKt.mapOf(TuplesKt.to("guildMemberVisibility", new CompiledVariable("isGuildMember")))}))))))));
    // Wraps both visibility pairs in one map inside a one-element AND list. The where map of the
    // screens collection ends up with exactly two keys, assetId and AND.
    screenFilters[1] = TuplesKt.to("AND", CollectionsKt.listOf(MapsKt.mapOf(visibilityFilters)));

    // The screens collection asks for one screen, limit 1 from skip 0, filtered by the nested
    // where map. locale, order and preview are declared with no values.
    screenSetSelections = CollectionsKt.listOf((new CompiledField.Builder("screensCollection", TelveViaScreenSetScreensCollectionHolder.Companion.getCollection()))
        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(screenFilters)).build()}))
        .selections(screensCollectionSelections).build());
    // Wraps the screens-collection field under items, a non-null list of screen sets.
    screenSetCollectionSelections = CollectionsKt.listOf((new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(TelveViaScreenSetSchema.Companion.getDefinition())))).selections(screenSetSelections).build());
    // The root picks one screen set: limit 1, skip 0, where id is the id variable, and locale and
    // preview are bound to variables. order is declared with no value.
    rootSelections = CollectionsKt.listOf((new CompiledField.Builder("telveViaScreenSetCollection", TelveViaScreenSetCollectionHolder.Companion.getCollection()))
        .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("limit").build())).value(1).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("locale").build())).value(new CompiledVariable("locale")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("order").build())).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("preview").build())).value(new CompiledVariable("preview")).build(),
            (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("skip").build())).value(0).build(), (new CompiledArgument.Builder(new CompiledArgumentDefinition.Builder("where").build())).value(MapsKt.mapOf(TuplesKt.to("id", new CompiledVariable("id")))).build()}))
        .selections(screenSetCollectionSelections).build());
  }

  /**
   * Returns the shared prebuilt root list rather than building a new one on each call.
   */
  public final List<CompiledSelection> getQuery() {
    return rootSelections;
  }
}
