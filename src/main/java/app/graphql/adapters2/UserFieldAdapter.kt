/*
 * Top-level data adapter for the image options query. It reads and writes the nullable user field
 * through ImageOptionsAdapter. A null or missing user leaves user null, while a user that is
 * present must carry imageOptions, or ImageOptionsAdapter fails.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ImageOptionsQuery

object UserFieldAdapter : Adapter<ImageOptionsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOptionsQuery.Data {
        var _user: ImageOptionsQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The obj().nullable() wrapping accepts a JSON null; a missing key leaves _user
                // null as well.
                0 -> _user = ImageOptionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageOptionsQuery.Data(
            user = _user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * A null user is written as a JSON null under "user"; the caller supplies the object braces.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.Data) {
        writer.name("user")
        ImageOptionsAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.user
        )
    }

    val RESPONSE_NAMES = listOf("user")
}
