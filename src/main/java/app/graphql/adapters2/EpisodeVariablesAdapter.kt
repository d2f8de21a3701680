package app.graphql.adapters2

import app.graphql3.EpisodeByGuidQuery

object EpisodeVariablesAdapter {
   fun writeVariables(
         writer: rg.g_2,
         value: EpisodeByGuidQuery,
         customScalarAdapters: ng.y_2,
         withDefaultValues: Boolean,
   ) {
      // guid is written only when it is a ng.s0_2.c_2. Otherwise the "guid" key is left out
      // entirely. The two flags below are always sent.
      if (value.guid is ng.s0_2.c_2) {
         writer.u1("guid")
         ng.b_2.e(ng.b_2.i).d(writer, customScalarAdapters, value.guid)
      }
      writer.u1("includeVmapUrl")
      ng.b_2.f.b(writer, customScalarAdapters, value.includeVmapUrl)
      writer.u1("includePrerelease")
      ng.b_2.f.b(writer, customScalarAdapters, value.includePrerelease)
   }
}
