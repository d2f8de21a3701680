package app.graphql.adapters2

import app.graphql3.LivestreamByIdQuery

object IdVariablesAdapter {
   fun writeVariables(
         writer: rg.g_2,
         value: LivestreamByIdQuery,
         customScalarAdapters: ng.y_2,
         withDefaultValues: Boolean,
   ) {
      // id is the only variable, and it is always written.
      writer.u1("id")
      ng.b_2.a.b(writer, customScalarAdapters, value.id)
   }
}
