/*
 * Writes the guid variable of EpisodeScenesQuery as a named JSON string through the non-null
 * StringAdapter, so guid cannot be null here.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeScenesQuery

object GuidWriter {
  fun writeGuid(
    writer: JsonWriter,
    value: EpisodeScenesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
  }
}
