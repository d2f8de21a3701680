/*
 * Converts the user object of the image options query, whose one field is a required list of
 * strings. fromJson reads the list with StringAdapter and fails through missingField when the key
 * is missing. writeValue writes the list back under the same key. UserFieldAdapter delegates to
 * this adapter for its user field.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ImageOptionsQuery

object ImageOptionsAdapter : Adapter<ImageOptionsQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOptionsQuery.User {
        var _imageOptions: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The elements use the non-nullable StringAdapter, which matches the List<String>
                // element type; an empty array gives an empty list.
                0 -> _imageOptions = StringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageOptionsQuery.User(
            imageOptions = _imageOptions ?: missingField(reader, "imageOptions")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.User) {
        writer.name("imageOptions")
        AnyAdapter.list().toJson(writer, customScalarAdapters, value.imageOptions)
    }

    val RESPONSE_NAMES = listOf("imageOptions")
}
