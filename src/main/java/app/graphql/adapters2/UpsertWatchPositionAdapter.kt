package app.graphql.adapters2

import app.graphql3.UpsertWatchPositionMutation

object UpsertWatchPositionAdapter : ng.a_2<UpsertWatchPositionMutation.Data> {
   /**
    * Builds mutation Data. upsertWatchPosition stays null if the response lacks that field.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): UpsertWatchPositionMutation.Data {
      var upsertWatchPosition: UpsertWatchPositionMutation.UpsertWatchPosition? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // WatchPositionAdapter is wrapped the same way for reading and writing. Change both
            // together so the two directions keep matching.
            0 -> upsertWatchPosition =
                  ng.b_2.b(ng.b_2.d(WatchPositionAdapter, false, 1, null)).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return UpsertWatchPositionMutation.Data(upsertWatchPosition)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: UpsertWatchPositionMutation.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: UpsertWatchPositionMutation.Data,
   ) {
      writer.u1("upsertWatchPosition")
      ng.b_2.b(ng.b_2.d(WatchPositionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.upsertWatchPosition)
   }

   val RESPONSE_NAMES = listOf("upsertWatchPosition")
}
