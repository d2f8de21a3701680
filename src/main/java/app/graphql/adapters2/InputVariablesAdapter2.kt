package app.graphql.adapters2

import app.graphql3.ProjectNameQuery
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object InputVariablesAdapter2 {
  fun write(
    writer: JsonWriter,
    value: ProjectNameQuery,
    customScalarAdapters: CustomScalarAdapters,
    autoPersist: Boolean,
  ) {
    // projectSlug is sent as a non-null string under the variable name input.
    writer.name("input")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
  }
}
