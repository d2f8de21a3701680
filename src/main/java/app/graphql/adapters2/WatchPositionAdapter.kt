package app.graphql.adapters2

import app.graphql3.UpsertWatchPositionMutation
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object WatchPositionAdapter : ng.a_2<UpsertWatchPositionMutation.UpsertWatchPosition> {
   /**
    * id, position and updatedAt are read by index. Each one stays null when the response omits it.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): UpsertWatchPositionMutation.UpsertWatchPosition {
      var id: String? = null
      var position: Int? = null
      var updatedAt: Timestamp? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
            1 -> position = ng.b_2.k.a(reader, customScalarAdapters)
            // updatedAt is a Timestamp. It is read and written through the same
            // ScalarAdapters.scalarAdapter wrapping, so keep the two in step.
            2 -> updatedAt =
                  ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return UpsertWatchPositionMutation.UpsertWatchPosition(id, position, updatedAt)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: UpsertWatchPositionMutation.UpsertWatchPosition) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: UpsertWatchPositionMutation.UpsertWatchPosition,
   ) {
      writer.u1("id")
      ng.b_2.i.b(writer, customScalarAdapters, value.id)
      writer.u1("position")
      ng.b_2.k.b(writer, customScalarAdapters, value.position)
      writer.u1("updatedAt")
      ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.updatedAt)
   }

   /**
    * This order fixes branch indexes 0, 1 and 2 in the reading loop. Reordering the list means
    * renumbering those branches.
    */
   val RESPONSE_NAMES = listOf(
         "id",
         "position",
         "updatedAt")
}
