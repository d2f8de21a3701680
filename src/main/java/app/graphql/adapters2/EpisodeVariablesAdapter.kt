/*
 * Writes the variables of EpisodeByGuidQuery as JSON name/value pairs: guid when present, then the
 * two include flags, both always written.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeByGuidQuery

object EpisodeVariablesAdapter {
   fun writeVariables(
         writer: JsonWriter,
         value: EpisodeByGuidQuery,
         customScalarAdapters: CustomScalarAdapters,
         withDefaultValues: Boolean,
   ) {
      // An Optional.Absent guid leaves the key out entirely. Present(null) writes an explicit null
      // through NullableStringAdapter.present().
      if (value.guid is Optional.Present) {
         writer.name("guid")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.guid)
      }
      writer.name("includeVmapUrl")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeVmapUrl)
      writer.name("includePrerelease")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includePrerelease)
   }
}
