package app.graphql2;

import app.definitions.FruxDataCollectionSchema;
import app.definitions.FruxDataDefinition;
import app.definitions.StringSchema;

import fq.m0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;

import ng.n_2;
import ng.p_2;
import ng.x_2;

/**
 * Compiled selection sets of the FRUX data query.
 */
public final class FruxDataQuery {
  public static final FruxDataQuery INSTANCE = new FruxDataQuery();
  public static final List fruxDataSelections;
  public static final List fruxDataCollectionSelections;
  public static final List rootSelections;

  static {
    // StringSchema serves all fifteen text fields below.
    StringSchema.Companion companion = StringSchema.Companion;
    // Each field takes only the locale argument. Adding a field means one more entry in this
    // array.
    fruxDataSelections = s_2.o(new p_2[]{
        (new p_2.a_2("header", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("subtext", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("getStartedHeader", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("getStartedSubtext", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("getStartedSubtextTop", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("getStartedSubtextBottom", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("signInHeaderTop", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("signInHeaderBottom", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("signInSubtext", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("loadingInterstitialTopText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("loadingInterstitialBottomText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("footerBlurbVideoLoading", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("footerBlurbVideoPlaying", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("footerButtonSignIn", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(),
        (new p_2.a_2("footerButtonGetStarted", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    fruxDataCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(FruxDataDefinition.Companion.getDefinition())))).d(fruxDataSelections).b());
    // limit 1 with an id filter yields at most one FRUX data entry. Locale and preview get values
    // only at this level; the nested fields name locale without one.
    rootSelections = r_2.e((new p_2.a_2("fruxDataCollection", FruxDataCollectionSchema.Companion.getDefinition()))
        .a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).b(new x_2("locale")).a(),
            (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).b(new x_2("preview")).a(),
            (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).b(m0_2.e(eq.x_2.a("id", new x_2("id")))).a()}))
        .d(fruxDataCollectionSelections).b());
  }

  /**
   * This returns the shared static list; nothing is built per call.
   */
  public final List getQuery() {
    return rootSelections;
  }
}
