package app.graphql2;

import app.definitions.BasicVideoDefinition;
import app.definitions.BasicVideoRailVideosCollectionSchema;
import app.definitions.GuildEntryPointRailEntryPointsCollectionSchema;
import app.definitions.GuildEntryPointSchema;
import app.definitions.GuildLandingHeaderSchema;
import app.definitions.GuildLandingScreenCollectionHolder;
import app.definitions.GuildLandingScreenHolder;
import app.definitions.GuildLandingScreenRailsCollectionHolder;
import app.definitions.GuildLandingScreenRailsItemHolder;
import app.definitions.StringSchema;

import eq.x_2;

import fq.m0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;
import java.util.Map;

import ng.n_2;
import ng.p_2;
import ng.q_2;
import ng.v_2;

/**
 * Compiled selection sets of the guild landing screen query.
 */
public final class GuildLandingScreenQuery {
  public static final GuildLandingScreenQuery INSTANCE = new GuildLandingScreenQuery();
  public static final List headerSelections;
  public static final List entryPointSelections;
  public static final List entryPointsCollectionSelections;
  public static final List guildEntryPointRailSelections;
  public static final List federationRailGuildSelections;
  public static final List basicVideoSelections;
  public static final List videosCollectionSelections;
  public static final List basicVideoRailSelections;
  public static final List railSelections;
  public static final List railsCollectionSelections;
  public static final List landingScreenSelections;
  public static final List landingScreenCollectionSelections;
  public static final List rootSelections;

  static {
    // Exactly three header fields fill this array.
    p_2[] headerFields = new p_2[3];
    StringSchema.Companion companion = StringSchema.Companion;
    headerFields[0] = (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    headerFields[1] = (new p_2.a_2("bodyText", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    headerFields[2] = (new p_2.a_2("logoCloudinaryId", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b();
    headerSelections = s_2.o(headerFields);
    entryPointSelections = s_2.o(new p_2[]{(new p_2.a_2("id", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("thumbnailCloudinaryPath", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    entryPointsCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(GuildEntryPointSchema.Companion.getDefinition())))).d(entryPointSelections).b());
    // Entry points that need no KYC verification, or match the user's verification state
    p_2 entryPointsCollection = (new p_2.a_2("entryPointsCollection", GuildEntryPointRailEntryPointsCollectionSchema.Companion.getDefinition())).a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(100).a(), (new n_2.a_2("locale")).a(), (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).b(m0_2.e(x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("requiresKycVerification", Boolean.FALSE)), m0_2.e(x_2.a("requiresKycVerification", new ng.x_2("kycVerified")))})))).a()})).d(entryPointsCollectionSelections).b();
    // Under the entry point filter, items with requiresKycVerification false always pass. Items
    // requiring it pass only when kycVerified is true; with kycVerified false, both OR branches
    // test for false. At most 100 entry points are read from skip 0, and any beyond that are not
    // fetched.
    p_2[] railFields = new p_2[]{(new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), entryPointsCollection};
    guildEntryPointRailSelections = s_2.o(railFields);
    federationRailGuildSelections = s_2.o(new p_2[]{(new p_2.a_2("id", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("subtitle", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    basicVideoSelections = s_2.o(new p_2[]{(new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("thumbnailCloudinaryPath", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), (new p_2.a_2("sourceUrl", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b()});
    videosCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(BasicVideoDefinition.Companion.getDefinition())))).d(basicVideoSelections).b());
    // Videos per rail are capped at 100, like entry points and rails. No paging follows, since
    // skip stays 0.
    p_2 videosCollection = (new p_2.a_2("videosCollection", BasicVideoRailVideosCollectionSchema.Companion.getDefinition())).a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(100).a(), (new n_2.a_2("locale")).a(), (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).a()})).d(videosCollectionSelections).b();
    // railFields is reassigned to a new array, so the array used for guildEntryPointRailSelections
    // is left unchanged.
    railFields = new p_2[]{(new p_2.a_2("title", companion.getDefinition())).a(r_2.e((new n_2.a_2("locale")).a())).b(), videosCollection};
    basicVideoRailSelections = s_2.o(railFields);
    // __typename comes first, then one entry per rail type. FederationRailGuild takes only id,
    // title and subtitle and has no nested collection.
    railSelections = s_2.o(new v_2[]{(new p_2.a_2("__typename", ng.r_2.b(companion.getDefinition()))).b(), (new q_2.a_2("GuildEntryPointRail", r_2.e("GuildEntryPointRail"))).c(guildEntryPointRailSelections).a(), (new q_2.a_2("FederationRailGuild", r_2.e("FederationRailGuild"))).c(federationRailGuildSelections).a(), (new q_2.a_2("BasicVideoRail", r_2.e("BasicVideoRail"))).c(basicVideoRailSelections).a()});
    railsCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(GuildLandingScreenRailsItemHolder.Companion.getCollection())))).d(railSelections).b());
    // headerData takes locale, preview and where but no limit. railsCollection allows up to 100
    // rails.
    landingScreenSelections = s_2.o(new p_2[]{(new p_2.a_2("headerData", GuildLandingHeaderSchema.Companion.getDefinition())).a(s_2.o(new n_2[]{(new n_2.a_2("locale")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("where")).a()})).d(headerSelections).b(), (new p_2.a_2("railsCollection", GuildLandingScreenRailsCollectionHolder.Companion.getCollection())).a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(100).a(), (new n_2.a_2("locale")).a(), (new n_2.a_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).a()})).d(railsCollectionSelections).b()});
    landingScreenCollectionSelections = r_2.e((new p_2.a_2("items", ng.r_2.b(ng.r_2.a(GuildLandingScreenHolder.Companion.getCollection())))).d(landingScreenSelections).b());
    // The root fetches one landing screen by id. Only here are locale and preview given values.
    rootSelections = r_2.e((new p_2.a_2("guildLandingScreenCollection", GuildLandingScreenCollectionHolder.Companion.getCollection())).a(s_2.o(new n_2[]{(new n_2.a_2("limit")).b(1).a(), (new n_2.a_2("locale")).b(new ng.x_2("locale")).a(), (new n_2.a_2("order")).a(), (new n_2.a_2("preview")).b(new ng.x_2("preview")).a(), (new n_2.a_2("skip")).b(0).a(), (new n_2.a_2("where")).b(m0_2.e(x_2.a("id", new ng.x_2("id")))).a()})).d(landingScreenCollectionSelections).b());
  }

  /**
   * This returns the same shared static list on every call.
   */
  public final List getQuery() {
    return rootSelections;
  }
}
