/*
 * Converts the livestream object of LivestreamByIdQuery between JSON and
 * LivestreamByIdQuery.Livestream, pairing __typename with the fields handled by
 * LivestreamFragmentAdapter. fromJson reads __typename, rewinds, and lets the fragment adapter
 * read the same object again. toJson writes __typename and then the fragment's keys into that same
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamFragmentAdapter
import app.graphql3.LivestreamByIdQuery

object TypedNodeAdapter2 : Adapter<LivestreamByIdQuery.Livestream> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LivestreamByIdQuery.Livestream {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.rewind()
      // The rewind above needs a reader that can replay the object, such as the buffered one that
      // obj(true) supplies.
      val livestreamFragment = LivestreamFragmentAdapter.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField raises an error rather than returning a
      // Livestream.
      return LivestreamByIdQuery.Livestream(__typename ?: missingField(reader, "__typename"), livestreamFragment)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LivestreamByIdQuery.Livestream) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: LivestreamByIdQuery.Livestream,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LivestreamFragmentAdapter.toJson(writer, customScalarAdapters, value.livestreamFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}
