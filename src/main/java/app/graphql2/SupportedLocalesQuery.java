package app.graphql2;

import app.definitions.StringSchema;
import app.definitions.SupportedLocalesCollectionDefinition;
import app.definitions.SupportedLocalesDefinition;

import fq.r_2;
import fq.s_2;

import java.util.List;

import ng.n_2;
import ng.p_2;
import ng.x_2;

public final class SupportedLocalesQuery {
   public static final SupportedLocalesQuery INSTANCE = new SupportedLocalesQuery();

   public static final List localeSelections;
   public static final List itemsSelections;
   public static final List query;

   public final List getQuery() {
      return query;
   }

   static {
      localeSelections = r_2.e(new p_2.a_2("locale", StringSchema.Companion.getDefinition()).a(r_2.e(new n_2.a_2("locale").a())).b());
      itemsSelections = r_2.e(new p_2.a_2("items", ng.r_2.b(ng.r_2.a(SupportedLocalesDefinition.Companion.getDefinition()))).d(localeSelections).b());
      // All supported locales come in one request, capped at 100. With skip 0, a 101st locale
      // would be left out. Only preview is given a value.
      query = r_2.e(new p_2.a_2("supportedLocalesCollection", SupportedLocalesCollectionDefinition.Companion.getDefinition()).a(s_2.o(new n_2[]{new n_2.a_2("limit").b(100).a(), new n_2.a_2("locale").a(), new n_2.a_2("order").a(), new n_2.a_2("preview").b(new x_2("preview")).a(), new n_2.a_2("skip").b(0).a(), new n_2.a_2("where").a()})).d(itemsSelections).b());
   }
}
