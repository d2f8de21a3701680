package app.graphql.adapters2

import app.graphql3.AllLivestreamsForProjectQuery

object SlugVariablesAdapter {
   fun writeVariables(
         writer: rg.g_2,
         value: AllLivestreamsForProjectQuery,
         customScalarAdapters: ng.y_2,
         withDefaultValues: Boolean,
   ) {
      // slug is the only variable this query writes.
      writer.u1("slug")
      ng.b_2.a.b(writer, customScalarAdapters, value.slug)
   }
}
