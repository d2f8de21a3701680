/*
 * Converts the PauseScreenAdsQuery image collection to and from a JSON object whose "items" array
 * holds image entries. It sits between ImagesCollectionAdapter, which calls it, and
 * CloudinaryImageAdapter, which handles each entry.
 */
package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImageListAdapter : Adapter<PauseScreenAdsQuery.ImagesCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.ImagesCollection {
        var items: List<PauseScreenAdsQuery.ImageItem?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each array entry is read through CloudinaryImageAdapter as its own object, and
                // null entries are kept as null list elements.
                0 -> items = CloudinaryImageAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "items" key makes missingField throw, so ImagesCollection always carries a
        // list.
        return PauseScreenAdsQuery.ImagesCollection(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.ImagesCollection) {
        writer.name("items")
        CloudinaryImageAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
