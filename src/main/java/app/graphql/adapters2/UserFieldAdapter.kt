package app.graphql.adapters2

import app.graphql3.ImageOptionsQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Top-level data of the image options query; user is nullable and no missing-field check runs.
 */
object UserFieldAdapter : Adapter<ImageOptionsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOptionsQuery.Data {
        var _user: ImageOptionsQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent user gives null; a present one must carry imageOptions, or
                // ImageOptionsAdapter throws.
                0 -> _user = Adapters.nullable(
                    Adapters.obj(
                        ImageOptionsAdapter
                    )).fromJson(reader, customScalarAdapters)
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

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOptionsQuery.Data) {
        // Always written, null included.
        writer.name("user")
        Adapters.nullable(
            Adapters.obj(
                ImageOptionsAdapter
            )).toJson(
            writer,
            customScalarAdapters,
            value.user
        )
    }

    val RESPONSE_NAMES = listOf("user")
}
