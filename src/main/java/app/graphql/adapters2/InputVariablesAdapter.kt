package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateElveRioMutation
import graphql.adapters.ElveRioInputAdapter

object InputVariablesAdapter {
   fun writeVariables(
         writer: JsonWriter,
         value: UpdateElveRioMutation,
         customScalarAdapters: CustomScalarAdapters,
         withDefaultValues: Boolean,
   ) {
      writer.name("input")
      // The whole input object goes under the single key "input", written by
      // ElveRioInputAdapter.
      ElveRioInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
   }
}
