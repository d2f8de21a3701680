/*
 * Converts one livestream entry of AllLivestreamsQuery between JSON and
 * AllLivestreamsQuery.Livestream, pairing __typename with the fields handled by
 * LivestreamMetadataFragmentAdapter. fromJson reads __typename, rewinds, and passes the same
 * object to the fragment adapter. toJson writes __typename and then the fragment's keys into one
 * flat object, so the fragment is not nested under a key of its own.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamMetadataFragmentAdapter
import app.graphql3.AllLivestreamsQuery

object ShowDataAdapter : Adapter<AllLivestreamsQuery.Livestream> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllLivestreamsQuery.Livestream {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.rewind()
      // This read relies on the reader being able to replay the object, as the buffered reader
      // from obj(true) can.
      val livestreamMetadataFragment = LivestreamMetadataFragmentAdapter.fromJson(reader, customScalarAdapters)
      // A response without __typename makes missingField raise an error, so no Livestream is built
      // with a null type name.
      return AllLivestreamsQuery.Livestream(__typename ?: missingField(reader, "__typename"), livestreamMetadataFragment)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllLivestreamsQuery.Livestream) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: AllLivestreamsQuery.Livestream,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LivestreamMetadataFragmentAdapter.toJson(writer, customScalarAdapters, value.livestreamMetadataFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}
