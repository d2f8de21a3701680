/*
 * Writes the AllProjectsQuery variable includeContinueWatching as a non-null boolean under its own
 * key. It writes no surrounding braces, so it must be called inside an object that has already
 * been started.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery

object IncludeContinueWatchingVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: AllProjectsQuery,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    writer.name("includeContinueWatching")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeContinueWatching)
  }
}
