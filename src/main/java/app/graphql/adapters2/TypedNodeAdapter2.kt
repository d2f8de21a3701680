package app.graphql.adapters2

import app.fragments.LivestreamFragmentAdapter
import app.graphql3.LivestreamByIdQuery

/**
 * Reads __typename, then reads the same object again through LivestreamFragmentAdapter, so the
 * result carries both the type name and the fragment fields.
 */
object TypedNodeAdapter2 : ng.a_2<LivestreamByIdQuery.Livestream> {
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): LivestreamByIdQuery.Livestream {
      var __typename: String? = null
      while (true) {
         // The index from f1 is the field's position in RESPONSE_NAMES. Any other result ends the
         // loop.
         when (reader.f1(RESPONSE_NAMES)) {
            0 -> __typename = ng.b_2.a.a(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.n()
      val livestreamFragment = LivestreamFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The fallback call runs only when the loop read no __typename.
      return LivestreamByIdQuery.Livestream(__typename ?: ng.f_2.a(reader, "__typename"), livestreamFragment)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: LivestreamByIdQuery.Livestream) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: LivestreamByIdQuery.Livestream,
   ) {
      writer.u1("__typename")
      ng.b_2.a.b(writer, customScalarAdapters, value.__typename)
      LivestreamFragmentAdapter.writeTo(writer, customScalarAdapters, value.livestreamFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}
