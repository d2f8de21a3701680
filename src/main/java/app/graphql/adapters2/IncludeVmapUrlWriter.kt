/*
 * Writes the includeVmapUrl variable of RecommendationsQuery as a named JSON boolean through the
 * non-null BooleanAdapter, so the value is always true or false.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery

object IncludeVmapUrlWriter {
  fun writeIncludeVmapUrl(
    writer: JsonWriter,
    value: RecommendationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("includeVmapUrl")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeVmapUrl)
  }
}
