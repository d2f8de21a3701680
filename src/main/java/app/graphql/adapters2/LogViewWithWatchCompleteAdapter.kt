package app.graphql.adapters2

import app.graphql3.LogTorchViewMutation

object LogViewWithWatchCompleteAdapter : ng.a_2<LogTorchViewMutation.Data> {
   /**
    * Builds mutation Data. logViewWithWatchComplete stays null when the response has no such
    * field.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): LogTorchViewMutation.Data {
      var logViewWithWatchComplete: LogTorchViewMutation.LogViewWithWatchComplete? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // WatchCompleteDataAdapter is wrapped the same way here and in writeValue. Keep them
            // matching so both directions agree.
            0 -> logViewWithWatchComplete =
                  ng.b_2.b(ng.b_2.d(WatchCompleteDataAdapter, false, 1, null)).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return LogTorchViewMutation.Data(logViewWithWatchComplete)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: LogTorchViewMutation.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: LogTorchViewMutation.Data,
   ) {
      writer.u1("logViewWithWatchComplete")
      ng.b_2.b(ng.b_2.d(WatchCompleteDataAdapter, false, 1, null)).b(writer, customScalarAdapters, value.logViewWithWatchComplete)
   }

   val RESPONSE_NAMES = listOf("logViewWithWatchComplete")
}
