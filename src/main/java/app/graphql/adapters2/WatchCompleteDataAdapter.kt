/*
 * Maps the logViewWithWatchComplete object of LogTorchViewMutation to and from
 * LogViewWithWatchComplete, which carries one nullable Boolean, watchComplete.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.LogTorchViewMutation

object WatchCompleteDataAdapter : Adapter<LogTorchViewMutation.LogViewWithWatchComplete> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogTorchViewMutation.LogViewWithWatchComplete {
      var watchComplete: Boolean? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // NullableBooleanAdapter gives null for a JSON null. If the key never appears,
            // watchComplete also stays null, so a null result does not tell the two cases apart.
            0 -> watchComplete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return LogTorchViewMutation.LogViewWithWatchComplete(watchComplete)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogTorchViewMutation.LogViewWithWatchComplete) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: LogTorchViewMutation.LogViewWithWatchComplete,
   ) {
      // Only the pair is written; the obj() wrapper in LogViewWithWatchCompleteAdapter opens and
      // closes the object around it.
      writer.name("watchComplete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.watchComplete)
   }

   val RESPONSE_NAMES = listOf("watchComplete")
}
