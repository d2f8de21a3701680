/*
 * Reads and writes TelveViaScreenDataQuery.ScreensCollection, whose required items array holds
 * nullable Item1 entries, imported as SlideContent and converted by SlideContentAdapter. Reading
 * keeps the array from the items key and throws through missingField if that key never arrives.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.TelveViaScreenDataQuery
import app.graphql.TelveViaScreenDataQuery.Item1 as SlideContent

object ItemsQueryAdapter : Adapter<TelveViaScreenDataQuery.ScreensCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            TelveViaScreenDataQuery.ScreensCollection {
        var items: List<SlideContent?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items = SlideContentAdapter.obj().nullable().list().fromJson(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        return TelveViaScreenDataQuery.ScreensCollection(
          items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TelveViaScreenDataQuery.ScreensCollection
    ) {
        // Writing emits the array element by element with the same chain, so a round trip keeps
        // null entries in place.
        writer.name("items")
        SlideContentAdapter.obj().nullable().list().toJson(writer,
            customScalarAdapters, value.items)
    }
}
