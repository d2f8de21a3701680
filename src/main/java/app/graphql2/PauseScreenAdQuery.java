package app.graphql2;

import app.definitions.PauseScreenAdImageSchema;
import app.definitions.PauseScreenAdSetImagesCollectionSchema;
import app.definitions.PauseScreenAdSetSchema;
import app.definitions.PauseScreenAdTheaterSetAdSetsCollectionSchema;
import app.definitions.PauseScreenAdTheaterSetCollectionSchema;
import app.definitions.PauseScreenAdTheaterSetSchema;
import app.definitions.StringSchema;

import eq.x_2;

import fq.m0_2;
import fq.n0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;
import java.util.Map;

import ng.n_2;
import ng.p_2;

public final class PauseScreenAdQuery {
   public static final PauseScreenAdQuery INSTANCE = new PauseScreenAdQuery();

   public static final List imageFieldSelections;
   public static final List imagesItemsSelections;
   public static final List imagesSelections;
   public static final List adSetsItemsSelections;
   public static final List adSetsSelections;
   public static final List pauseScreenAdItemsSelections;
   public static final List query;

   public final List getQuery() {
      return query;
   }

   static {
      // Each image contributes only its id and cloudinaryPath.
      imageFieldSelections = s_2.o(new p_2[]{new p_2.a_2("id", StringSchema.Companion.getDefinition()).a(r_2.e(new n_2.a_2("locale").a())).b(), new p_2.a_2("cloudinaryPath", StringSchema.Companion.getDefinition()).a(r_2.e(new n_2.a_2("locale").a())).b()});
      imagesItemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(PauseScreenAdImageSchema.Companion.getDefinition()))).d(imageFieldSelections).b());
      // An ad set yields at most 100 images, and with skip fixed at 0 any later images are never
      // fetched.
      imagesSelections = r_2.e(new p_2.a_2("imagesCollection", PauseScreenAdSetImagesCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(imagesItemsSelections).b());
      adSetsItemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(PauseScreenAdSetSchema.Companion.getDefinition()))).d(imagesSelections).b());
      // An ad set is kept only when both rules hold: it has no regions or it contains the current
      // region, and it has no guildMemberVisibility or that value equals isGuildMember. A set
      // missing either field passes that rule.
      adSetsSelections = r_2.e(new p_2.a_2("adSetsCollection", PauseScreenAdTheaterSetAdSetsCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(n0_2.k(new eq.r_2[]{x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("regions_exists", Boolean.FALSE)), m0_2.e(x_2.a("regions_contains_all", r_2.e(new ng.x_2("region"))))})), x_2.a("AND", r_2.e(m0_2.e(x_2.a("OR", s_2.o(new Map[]{m0_2.e(x_2.a("guildMemberVisibility_exists", Boolean.FALSE)), m0_2.e(x_2.a("guildMemberVisibility", new ng.x_2("isGuildMember")))})))))})).a()})).d(adSetsItemsSelections).b());
      pauseScreenAdItemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(PauseScreenAdTheaterSetSchema.Companion.getDefinition()))).d(adSetsSelections).b());
      // The theater set is matched on theaterSlug against the value named slug, where the other
      // queries use theaterSlug. Limit 1 returns at most one set.
      query = r_2.e(new p_2.a_2("pauseScreenAdTheaterSetCollection", PauseScreenAdTheaterSetCollectionSchema.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new ng.x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new ng.x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(x_2.a("theaterSlug", new ng.x_2("slug")))).a()})).d(pauseScreenAdItemsSelections).b());
   }
}
