package app.graphql.adapters2

import app.graphql3.UpdateElveRioMutation
import graphql.adapters.ElveRioInputAdapter

object InputVariablesAdapter {
   fun writeVariables(
         writer: rg.g_2,
         value: UpdateElveRioMutation,
         customScalarAdapters: ng.y_2,
         withDefaultValues: Boolean,
   ) {
      writer.u1("input")
      // The whole input object goes under the single key "input", written by
      // ElveRioInputAdapter.
      ng.b_2.d(ElveRioInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
   }
}
