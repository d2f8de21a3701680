package app.graphql.adapters2

import app.graphql3.LogTorchViewMutation

object WatchCompleteDataAdapter : ng.a_2<LogTorchViewMutation.LogViewWithWatchComplete> {
   /**
    * Reads the mutation's single Boolean. watchComplete stays null when the response omits it.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): LogTorchViewMutation.LogViewWithWatchComplete {
      var watchComplete: Boolean? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // The same adapter writes this field in writeValue, so the two directions stay
            // matched.
            0 -> watchComplete = ng.b_2.l.a(reader, customScalarAdapters)
            else -> break
         }
      }
      return LogTorchViewMutation.LogViewWithWatchComplete(watchComplete)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: LogTorchViewMutation.LogViewWithWatchComplete) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: LogTorchViewMutation.LogViewWithWatchComplete,
   ) {
      writer.u1("watchComplete")
      ng.b_2.l.b(writer, customScalarAdapters, value.watchComplete)
   }

   val RESPONSE_NAMES = listOf("watchComplete")
}
