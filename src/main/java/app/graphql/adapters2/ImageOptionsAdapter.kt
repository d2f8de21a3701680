package app.graphql.adapters2

import app.graphql3.ImageOptionsQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * imageOptions is a required list whose entries use the non-null StringAdapter.
 */
object ImageOptionsAdapter : Adapter<ImageOptionsQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOptionsQuery.User {
        var _imageOptions: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array yields an empty list and still passes the check below.
                0 -> _imageOptions = Adapters.list(Adapters.StringAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without the key, missingField throws.
        return ImageOptionsQuery.User(
            imageOptions = _imageOptions ?: Assertions.missingField(reader, "imageOptions")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.User) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.User) {
        writer.name("imageOptions")
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.imageOptions)
    }

    val RESPONSE_NAMES = listOf("imageOptions")
}
