/*
 * Reads and writes the data root of LogTorchViewMutation, whose only key,
 * logViewWithWatchComplete, holds a nullable object handled by WatchCompleteDataAdapter. fromJson
 * returns a Data with a null field when the key is absent or null. toJson always writes the key,
 * as null when the value is null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.LogTorchViewMutation

object LogViewWithWatchCompleteAdapter : Adapter<LogTorchViewMutation.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogTorchViewMutation.Data {
      var logViewWithWatchComplete: LogTorchViewMutation.LogViewWithWatchComplete? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // obj() opens the nested object before WatchCompleteDataAdapter reads its pairs and
            // closes it afterwards.
            0 -> logViewWithWatchComplete =
                  WatchCompleteDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return LogTorchViewMutation.Data(logViewWithWatchComplete)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogTorchViewMutation.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: LogTorchViewMutation.Data,
   ) {
      writer.name("logViewWithWatchComplete")
      WatchCompleteDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logViewWithWatchComplete)
   }

   val RESPONSE_NAMES = listOf("logViewWithWatchComplete")
}
