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

import fq.m0_2;
import fq.n0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;
import java.util.Map;

import ng.n_2;
import ng.p_2;
import ng.q_2;
import ng.v_2;
import ng.x_2;

/**
 * Compiled selection sets of the end-of-asset screen set query.
 */
public final class TelveViaScreenSetQuery {
  public static final TelveViaScreenSetQuery INSTANCE = new TelveViaScreenSetQuery();
  public static final List badgeBottomSelections;
  public static final List bulletPointSelections;
  public static final List bulletPointsCollectionSelections;
  public static final List qrCodeCtaSelections;
  public static final List featuredCtaV2Selections;
  public static final List ctaSelections;
  public static final List ctasCollectionSelections;
  public static final List screenSelections;
  public static final List screensCollectionSelections;
  public static final List screenSetSelections;
  public static final List screenSetCollectionSelections;
  public static final List rootSelections;

  static {
    // Each list must be assigned before a later list passes it to .d(...). Java rejects reading a
    // static final field before its assignment in this block, so keep the child-before-parent
    // order.
    StringSchema.Companion companion = StringSchema.Companion;
    badgeBottomSelections = s_2.o(new p_2[]{
        (new p_2.a_2("icon", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("text", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    // This has the same entries as badgeBottomSelections but is a separate list, so editing one
    // leaves the other unchanged.
    bulletPointSelections = s_2.o(new p_2[]{
        (new p_2.a_2("icon", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("text", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    SocialProofHolder.Companion socialProof = SocialProofHolder.Companion;
    bulletPointsCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(socialProof.getCollection())))).d(bulletPointSelections).b());
    qrCodeCtaSelections = s_2.o(new p_2[]{
        (new p_2.a_2("id", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("icon", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("sidePanelBodyText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("qrCodeUrl", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("userVisibleUrl", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("contentType", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    featuredCtaV2Selections = s_2.o(new p_2[]{
        (new p_2.a_2("icon", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("contentType", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("watchableId", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    // __typename comes first so each CTA item reports its type. The QrCodeCta and FeaturedCtaV2
    // entries then carry the fields read for that type only.
    ctaSelections = s_2.o(new v_2[]{
        (new p_2.a_2("__typename", ng.r_2.b(companion.getDefinition()))).b(),
        (new q_2.a_2("QrCodeCta", r_2.e("QrCodeCta"))).c(qrCodeCtaSelections).a(),
        (new q_2.a_2("FeaturedCtaV2", r_2.e("FeaturedCtaV2"))).c(featuredCtaV2Selections).a()});
    ctasCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(TelveViaScreenCtasItemSchema.Companion.getDefinition())))).d(ctaSelections).b());
    // A screen returns at most 4 bullet points and at most 4 CTAs, always counted from the start
    // (skip 0). CTAs are also limited to those whose contentType is in allowedContentTypes.
    screenSelections = s_2.o(new p_2[]{
        (new p_2.a_2("backgroundCloudinaryPath", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("logoCloudinaryPath", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("bodyText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("badgeTopText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("badgeBottom", socialProof.getCollection()))
            .a(s_2.o(new n_2[]{(new n_2.a_2("locale")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("where")).a()}))
            .d(badgeBottomSelections).b(),
        (new p_2.a_2("bulletPointsCollection", TelveViaScreenBulletPointsCollectionSchema.Companion.getDefinition()))
            .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(4).a(), (new n_2.a_2("locale")).a(),
                (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(),
                (new n_2.a_2("where")).a()}))
            .d(bulletPointsCollectionSelections).b(),
        (new p_2.a_2("ctasCollection", TelveViaScreenCtasCollectionSchema.Companion.getDefinition()))
            .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(4).a(), (new n_2.a_2("locale")).a(),
                (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(),
                (new n_2.a_2("where")).b(m0_2.e(eq.x_2.a("contentType_in", new x_2("allowedContentTypes")))).a()}))
            .d(ctasCollectionSelections).b()});
    screensCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(TelveViaScreenSchema.Companion.getDefinition())))).d(screenSelections).b());

    // Screens of the asset that match the episode, region and guild membership
    eq.r_2[] screenFilters = new eq.r_2[2];
    // Both entries of screenFilters go into one where map. A screen must match assetId against
    // theaterSlug and also pass every visibility rule.
    screenFilters[0] = eq.x_2.a("assetId", new x_2("theaterSlug"));
    eq.r_2[] visibilityFilters = new eq.r_2[2];
    // A screen with no episodeGuid matches any episode. A screen that has one must equal
    // episodeGuid.
    visibilityFilters[0] = eq.x_2.a("OR", s_2.o(new Map[]{
        m0_2.e(eq.x_2.a("episodeGuid_exists", Boolean.FALSE)),
        m0_2.e(eq.x_2.a("episodeGuid", new x_2("episodeGuid")))}));
    // Regions and guild membership follow the same rule: an unset field passes. For example, a
    // screen whose regions list lacks region is dropped. So is one whose guildMemberVisibility is
    // false while isGuildMember is true.
    visibilityFilters[1] = eq.x_2.a("AND", r_2.e(n0_2.k(
        eq.x_2.a("OR", s_2.o(new Map[]{
            m0_2.e(eq.x_2.a("regions_exists", Boolean.FALSE)),
            m0_2.e(eq.x_2.a("regions_contains_all", r_2.e(new x_2("region"))))})),
        eq.x_2.a("AND", r_2.e(m0_2.e(eq.x_2.a("OR", s_2.o(new Map[]{
            m0_2.e(eq.x_2.a("guildMemberVisibility_exists", Boolean.FALSE)),
            m0_2.e(eq.x_2.a("guildMemberVisibility", new x_2("isGuildMember")))}))))))));
    screenFilters[1] = eq.x_2.a("AND", r_2.e(n0_2.k(visibilityFilters)));

    // limit 1 keeps only the first matching screen in the given order, so two overlapping screens
    // are never both returned.
    screenSetSelections = r_2.e((new p_2.a_2("screensCollection", TelveViaScreenSetScreensCollectionHolder.Companion.getCollection()))
        .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).a(), (new n_2.a_2("order")).a(),
            (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(),
            (new n_2.a_2("where")).b(n0_2.k(screenFilters)).a()}))
        .d(screensCollectionSelections).b());
    screenSetCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(TelveViaScreenSetSchema.Companion.getDefinition())))).d(screenSetSelections).b());
    // Only the root gives locale and preview a value; nested fields list those arguments without
    // one. One set is fetched, chosen by id.
    rootSelections = r_2.e((new p_2.a_2("telveViaScreenSetCollection", TelveViaScreenSetCollectionHolder.Companion.getCollection()))
        .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).b(new x_2("locale")).a(),
            (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).b(new x_2("preview")).a(),
            (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).b(m0_2.e(eq.x_2.a("id", new x_2("id")))).a()}))
        .d(screenSetCollectionSelections).b());
  }

  /**
   * This returns the same shared static list on every call; nothing is built per call.
   */
  public final List getQuery() {
    return rootSelections;
  }
}
