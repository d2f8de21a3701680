package app.graphql2;

import app.definitions.PifDisabledSlugsCollectionHolder;
import app.definitions.PifDisabledSlugsSchema;
import app.definitions.StringSchema;

import fq.r_2;
import fq.s_2;

import java.util.List;

import ng.n_2;
import ng.p_2;
import ng.x_2;

public final class PifDisabledSlugsQuery {
   public static final PifDisabledSlugsQuery INSTANCE = new PifDisabledSlugsQuery();

   public static final List slugSelections;
   public static final List itemsSelections;
   public static final List query;

   public final List getQuery() {
      return query;
   }

   static {
      slugSelections = r_2.e(new p_2.a_2("slug", StringSchema.Companion.getDefinition()).a(r_2.e(new n_2.a_2("locale").a())).b());
      itemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(PifDisabledSlugsSchema.Companion.getDefinition()))).d(slugSelections).b());
      // Up to 100 slugs come back in one request. Skip stays 0, so slugs after the first 100 are
      // never fetched. Only preview is given a value, and locale and where are left empty.
      query = r_2.e(new p_2.a_2("pifDisabledSlugsCollection", PifDisabledSlugsCollectionHolder.Companion.getCollection()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(itemsSelections).b());
   }
}
