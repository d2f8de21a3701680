package app.graphql2;

import app.definitions.PifScreenBlurbCollectionHolder;
import app.definitions.PifScreenBlurbHolder;
import app.definitions.StringSchema;

import fq.m0_2;
import fq.r_2;
import fq.s_2;

import java.util.List;

import ng.n_2;
import ng.p_2;
import ng.x_2;

public final class PifScreenBlurbQuery {
   public static final PifScreenBlurbQuery INSTANCE = new PifScreenBlurbQuery();

   public static final List textSelections;
   public static final List itemsSelections;
   public static final List query;

   public final List getQuery() {
      return query;
   }

   static {
      textSelections = r_2.e(new p_2.a_2("text", StringSchema.Companion.getDefinition()).a(r_2.e(new n_2.a_2("locale").a())).b());
      itemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(PifScreenBlurbHolder.Companion.getCollection()))).d(textSelections).b());
      // This fetches one blurb per theater. Where matches theaterSlug exactly, and limit 1 returns
      // at most one entry even if several share the slug. Locale and preview both take values
      // here.
      query = r_2.e(new p_2.a_2("pifScreenBlurbCollection", PifScreenBlurbCollectionHolder.Companion.getCollection()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(1).a(), new n_2.a_2("locale").b(new x_2("locale")).a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").b(m0_2.e(eq.x_2.a("theaterSlug", new x_2("theaterSlug")))).a()})).d(itemsSelections).b());
   }
}
