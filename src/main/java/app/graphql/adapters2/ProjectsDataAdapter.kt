package app.graphql.adapters2

import app.graphql3.AllLivestreamsQuery

object ProjectsDataAdapter : ng.a_2<AllLivestreamsQuery.Data> {
   /**
    * Builds Data for AllLivestreamsQuery. projects stays null when the field is absent.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): AllLivestreamsQuery.Data {
      var projects: List<AllLivestreamsQuery.Project?>? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // LivestreamsAdapter gets the same four-call wrapping as in writeValue. Keep the two
            // chains identical.
            0 -> projects =
                  ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(LivestreamsAdapter, false, 1, null)))).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return AllLivestreamsQuery.Data(projects)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: AllLivestreamsQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: AllLivestreamsQuery.Data,
   ) {
      writer.u1("projects")
      ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.d(LivestreamsAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.projects)
   }

   val RESPONSE_NAMES = listOf("projects")
}
