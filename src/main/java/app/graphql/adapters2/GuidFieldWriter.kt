/*
 * Writes the guid variable of an EpisodeSourceUrlQuery into a JSON object. An Optional.Absent guid
 * leaves the key out entirely, while a present one goes through StringAdapter.present().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeSourceUrlQuery

object GuidFieldWriter {

  fun writeGuid(
    writer: JsonWriter,
    value: EpisodeSourceUrlQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Only a present optional is written out
    if (value.guid is Optional.Present) {
      writer.name("guid")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.guid)
    }
  }
}
