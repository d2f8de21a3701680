/*
 * Reads and writes the data root of UpsertWatchPositionMutation, whose only key,
 * upsertWatchPosition, holds a nullable object handled by WatchPositionAdapter. fromJson leaves
 * the field null when the key is missing or null, and toJson always writes the key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpsertWatchPositionMutation

object UpsertWatchPositionAdapter : Adapter<UpsertWatchPositionMutation.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsertWatchPositionMutation.Data {
      var upsertWatchPosition: UpsertWatchPositionMutation.UpsertWatchPosition? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // obj() opens and closes the nested object around WatchPositionAdapter, which itself
            // reads only the name/value pairs.
            0 -> upsertWatchPosition =
                  WatchPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return UpsertWatchPositionMutation.Data(upsertWatchPosition)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsertWatchPositionMutation.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: UpsertWatchPositionMutation.Data,
   ) {
      writer.name("upsertWatchPosition")
      // nullable() writes a null upsertWatchPosition as JSON null.
      WatchPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.upsertWatchPosition)
   }

   val RESPONSE_NAMES = listOf("upsertWatchPosition")
}
