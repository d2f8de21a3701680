/*
 * Converts the items field of an IapScreenDataQuery.ScreensCollection between JSON and Kotlin,
 * with OfferingsAdapter handling each list element. fromJson walks the object's keys until no
 * listed name remains, then requires that items was seen. toJson and writeData emit that same
 * single key through the same adapter chain, so what one direction writes the other can read.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ContentItemsAdapter : Adapter<IapScreenDataQuery.ScreensCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapScreenDataQuery.ScreensCollection {
        var items: List<IapScreenDataQuery.ScreenItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads an array whose elements are objects or JSON null, so [{...},
                // null] yields two entries with the second null. If items appears twice, the later
                // value replaces the earlier one.
                0 -> items = OfferingsAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            missingField(reader, "items")
        }
        return IapScreenDataQuery.ScreensCollection(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.ScreensCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.ScreensCollection) {
        writer.name("items")
        OfferingsAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
