package app.graphql.adapters2

import app.fragments.LivestreamMetadataFragmentAdapter
import app.graphql3.AllLivestreamsQuery

object ShowDataAdapter : ng.a_2<AllLivestreamsQuery.Livestream> {
   /**
    * Reads __typename, then reads the same object again with LivestreamMetadataFragmentAdapter.
    * The Livestream holds both the type name and the metadata fragment.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): AllLivestreamsQuery.Livestream {
      var __typename: String? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            0 -> __typename = ng.b_2.a.a(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.n()
      val livestreamMetadataFragment = LivestreamMetadataFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The fallback call runs only when no __typename was read.
      return AllLivestreamsQuery.Livestream(__typename ?: ng.f_2.a(reader, "__typename"), livestreamMetadataFragment)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: AllLivestreamsQuery.Livestream) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: AllLivestreamsQuery.Livestream,
   ) {
      writer.u1("__typename")
      ng.b_2.a.b(writer, customScalarAdapters, value.__typename)
      // This fragment adapter writes through write, while reading uses fromJson.
      LivestreamMetadataFragmentAdapter.write(writer, customScalarAdapters, value.livestreamMetadataFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}
