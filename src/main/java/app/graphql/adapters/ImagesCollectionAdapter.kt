/*
 * Converts a PauseScreenAdsQuery ImagesItem to and from a JSON object with one optional
 * "imagesCollection" key, whose value is passed to ImageListAdapter. Unlike the list adapters, a
 * missing collection is not an error and simply yields null.
 */
package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ImagesCollectionAdapter : Adapter<PauseScreenAdsQuery.ImagesItem> {
    val RESPONSE_NAMES = listOf("imagesCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.ImagesItem {
        var imagesCollection: PauseScreenAdsQuery.ImagesCollection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null stand for no collection, and a non-null value is
                // read as a nested object by ImageListAdapter.
                0 -> imagesCollection = ImageListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PauseScreenAdsQuery.ImagesItem(
            imagesCollection = imagesCollection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.ImagesItem) {
        writer.name("imagesCollection")
        ImageListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.imagesCollection)
    }
}
