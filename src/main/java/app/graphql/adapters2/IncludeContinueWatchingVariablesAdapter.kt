package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object IncludeContinueWatchingVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: AllProjectsQuery,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    // This is a non-null Boolean, so the flag is always sent as true or false, never null.
    writer.name("includeContinueWatching")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeContinueWatching)
  }
}
