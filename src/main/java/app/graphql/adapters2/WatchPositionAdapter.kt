/*
 * Maps the upsertWatchPosition object of UpsertWatchPositionMutation to and from
 * UpsertWatchPosition, which has three nullable fields: id, position and updatedAt. fromJson
 * collects whichever of these keys arrive and builds the result when the loop ends. toJson writes
 * all three keys in RESPONSE_NAMES order, each as null when unset.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpsertWatchPositionMutation
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object WatchPositionAdapter : Adapter<UpsertWatchPositionMutation.UpsertWatchPosition> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsertWatchPositionMutation.UpsertWatchPosition {
      var id: String? = null
      var position: Int? = null
      var updatedAt: Timestamp? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            // nullable() maps a JSON null to null; any other value is decoded into Timestamp by
            // ScalarAdapters.scalarAdapter.
            2 -> updatedAt =
                  ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // No field is required, so an empty object {} yields UpsertWatchPosition(null, null, null).
      return UpsertWatchPositionMutation.UpsertWatchPosition(id, position, updatedAt)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpsertWatchPositionMutation.UpsertWatchPosition) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: UpsertWatchPositionMutation.UpsertWatchPosition,
   ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("updatedAt")
      ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)
   }

   /**
    * Each name's position here is the index selectName returns, so 0, 1 and 2 must stay aligned
    * with the when branches in fromJson.
    */
   val RESPONSE_NAMES = listOf(
         "id",
         "position",
         "updatedAt")
}
