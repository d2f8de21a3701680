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

import eq.x_2;

import fq.m0_2;
import fq.n0_2;
import fq.s_2;

import java.util.List;
import java.util.Map;

import ng.n_2;
import ng.p_2;
import ng.q_2;
import ng.r_2;
import ng.v_2;

/**
 * One request reads three top-level collections: the theater screen set, the view-counter blurb
 * and the PIF blurb.
 */
public final class HomeRailsQuery {
   public static final HomeRailsQuery INSTANCE = new HomeRailsQuery();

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

   public final List getQuery() {
      return query;
   }

   static {
      // Lists are assigned innermost first, because each is read by the assignments below it. A
      // blank final cannot be read before it is assigned.
      elriNexSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("ElriNex", fq.r_2.e("ElriNex")).c(BannerSelections.INSTANCE.getFields()).a()});
      collectionRailSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("CollectionRail", fq.r_2.e("CollectionRail")).c(CollectionSelections.INSTANCE.getFields()).a()});
      hydraRailSelections = s_2.o(new p_2[]{new p_2.a_2("id", StringSchema.Companion.getDefinition()).a(fq.r_2.e(new n_2.a_2("locale").a())).b(), new p_2.a_2("title", StringSchema.Companion.getDefinition()).a(fq.r_2.e(new n_2.a_2("locale").a())).b()});
      // Rail items carry __typename plus one selection per rail type. HydraRailTheater reads only
      // id and title, each with a locale argument.
      railItemSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("ElriNex", fq.r_2.e("ElriNex")).c(elriNexSelections).a(), new q_2.a_2("CollectionRail", fq.r_2.e("CollectionRail")).c(collectionRailSelections).a(), new q_2.a_2("HydraRailTheater", fq.r_2.e("HydraRailTheater")).c(hydraRailSelections).a()});
      railsCollectionItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(TheaterScreenRailsItemDefinition.Companion.getDefinition()))).d(railItemSelections).b());
      featuredDatumSelections = s_2.o(new v_2[]{new p_2.a_2("__typename", r_2.b(StringSchema.Companion.getDefinition())).b(), new q_2.a_2("FeaturedDatumV2", fq.r_2.e("FeaturedDatumV2")).c(HomeCtaSelections.INSTANCE.getFields()).a()});
      heroMetadataItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(FeaturedDatumV2Holder.Companion.getCollection()))).d(featuredDatumSelections).b());
      // Rails stop at 50 with skip 0, and railsCollection passes no order argument. Rails and hero
      // metadata share the same filter: no regions or the current region, and no
      // guildMemberVisibility or one equal to isGuildMember. Changing who sees content means
      // editing both filters. Hero metadata keeps one entry.
      railsRootSelections = s_2.o(new p_2[]{new p_2.a_2("railsCollection", TheaterScreenRailsCollectionDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(50).a(), new n_2.a_2("locale").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(n0_2.k(new eq.r_2[]{x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("regions_exists", Boolean.FALSE)), m0_2.e(x_2.a("regions_contains_all", fq.r_2.e(new ng.x_2("region"))))})), x_2.a("AND", fq.r_2.e(m0_2.e(x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("guildMemberVisibility_exists", Boolean.FALSE)), m0_2.e(x_2.a("guildMemberVisibility", new ng.x_2("isGuildMember")))})))))})).a()})).d(railsCollectionItemsSelections).b(), new p_2.a_2("heroMetadataV2Collection", TheaterScreenHeroMetadataV2CollectionDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(n0_2.k(new eq.r_2[]{x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("regions_exists", Boolean.FALSE)), m0_2.e(x_2.a("regions_contains_all", fq.r_2.e(new ng.x_2("region"))))})), x_2.a("AND", fq.r_2.e(m0_2.e(x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("guildMemberVisibility_exists", Boolean.FALSE)), m0_2.e(x_2.a("guildMemberVisibility", new ng.x_2("isGuildMember")))})))))})).a()})).d(heroMetadataItemsSelections).b()});
      railsListSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(TheaterScreenDefinition.Companion.getDefinition()))).d(railsRootSelections).b());
      // The theater matches when its slug equals theaterSlug or its id is exactly "default". With
      // limit 1, only one comes back when both a theater entry and the default entry match.
      theatersCollectionSelections = fq.r_2.e(new p_2.a_2("theatersCollection", TheaterScreenSetTheatersCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("slug", new ng.x_2("theaterSlug"))), m0_2.e(x_2.a("id", "default"))})))).a()})).d(railsListSelections).b());
      theaterItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(TheaterScreenSetSchema.Companion.getDefinition()))).d(theatersCollectionSelections).b());
      // textSelections and pifTextSelections hold the same field but feed different collections,
      // so each can change on its own.
      textSelections = fq.r_2.e(new p_2.a_2("text", StringSchema.Companion.getDefinition()).a(fq.r_2.e(new n_2.a_2("locale").a())).b());
      textItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(ViewCounterBlurbSchema.Companion.getDefinition()))).d(textSelections).b());
      pifTextSelections = fq.r_2.e(new p_2.a_2("text", StringSchema.Companion.getDefinition()).a(fq.r_2.e(new n_2.a_2("locale").a())).b());
      pifItemsSelections = fq.r_2.e(new p_2.a_2("items", r_2.b(r_2.a(PifScreenBlurbHolder.Companion.getCollection()))).d(pifTextSelections).b());
      // The screen set is chosen by id and both blurbs by theaterSlug, each with limit 1. Locale
      // and preview are given values on every top-level collection, while nested collections leave
      // them empty.
      query = s_2.o(new p_2[]{new p_2.a_2("theaterScreenSetCollection", TheaterScreenSetCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new ng.x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new ng.x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(x_2.a("id", new ng.x_2("id")))).a()})).d(theaterItemsSelections).b(), new p_2.a_2("viewCounterBlurbCollection", ViewCounterBlurbCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new ng.x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new ng.x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(x_2.a("theaterSlug", new ng.x_2("theaterSlug")))).a()})).d(textItemsSelections).b(), new p_2.a_2("pifScreenBlurbCollection", PifScreenBlurbCollectionHolder.Companion.getCollection()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new ng.x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new ng.x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(x_2.a("theaterSlug", new ng.x_2("theaterSlug")))).a()})).d(pifItemsSelections).b()});
   }
}
