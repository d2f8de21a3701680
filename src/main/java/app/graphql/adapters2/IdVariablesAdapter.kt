/*
 * Writes the single variable of LivestreamByIdQuery, its non-null string id, under the key "id";
 * the caller opens and closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.LivestreamByIdQuery

object IdVariablesAdapter {
   fun writeVariables(
         writer: JsonWriter,
         value: LivestreamByIdQuery,
         customScalarAdapters: CustomScalarAdapters,
         withDefaultValues: Boolean,
   ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
