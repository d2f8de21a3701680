package app.graphql.adapters2

import app.graphql3.RecommendationsQuery

object ProjectsFieldAdapter : ng.a_2<RecommendationsQuery.Data> {
   /**
    * Builds Data for RecommendationsQuery. projects stays null if the field is absent.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): RecommendationsQuery.Data {
      var projects: List<RecommendationsQuery.Project?>? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // Reading and writing wrap SeriesAdapter in the same four calls. Keep the two chains
            // identical so both directions agree.
            0 -> projects =
                  ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(SeriesAdapter, false, 1, null)))).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return RecommendationsQuery.Data(projects)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: RecommendationsQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: RecommendationsQuery.Data,
   ) {
      writer.u1("projects")
      ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(SeriesAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.projects)
   }

   val RESPONSE_NAMES = listOf("projects")
}
