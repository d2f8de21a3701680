/*
 * Converts one PauseScreenAdsQuery image entry to and from a JSON object with an "id" string and a
 * "cloudinaryPath" string, either of which may be null or absent.
 */
package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CloudinaryImageAdapter : Adapter<PauseScreenAdsQuery.ImageItem> {
    /**
     * The position of each name is the index that selectName returns, so reordering this list also
     * means reordering the when branches.
     */
    val RESPONSE_NAMES = listOf("id", "cloudinaryPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.ImageItem {
        var imageId: String? = null
        var cloudinaryPath: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> imageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> cloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required here: a key that never appears leaves its value null instead of
        // causing a failure.
        return PauseScreenAdsQuery.ImageItem(
            imageId = imageId,
            cloudinaryPath = cloudinaryPath
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.ImageItem) {
        writer.name("id")
        // A null imageId is written as an explicit JSON null, so the "id" key is always present in
        // the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageId)
        writer.name("cloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cloudinaryPath)
    }
}
