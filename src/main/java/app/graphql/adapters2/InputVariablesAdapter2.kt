/*
 * Writes the ProjectNameQuery variables: the single input value goes out as a non-null string
 * under the "input" key, inside an object opened elsewhere.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectNameQuery

object InputVariablesAdapter2 {
  fun write(
    writer: JsonWriter,
    value: ProjectNameQuery,
    customScalarAdapters: CustomScalarAdapters,
    autoPersist: Boolean,
  ) {
    writer.name("input")
    StringAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}
