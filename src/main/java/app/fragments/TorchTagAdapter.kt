/*
 * Reads and writes one TorchTag's fields inside a JSON object that the caller opens and closes;
 * TorchFragmentAdapter does this through obj().
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TorchTagAdapter: Adapter<TorchFragment.TorchTag> {
    val FIELD_NAMES = listOf("id", "type", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchFragment.TorchTag {
        var id: String? = null
        var type: String? = null
        var name: String? = null

        // Keys are matched by their index in FIELD_NAMES. The loop ends at the first index outside
        // 0 to 2, and a repeated key keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without id fails through missingField, so each tag entry is either null in the
        // list or carries an id.
        return TorchFragment.TorchTag(
            id = id ?: missingField(reader, "id"),
            type = type,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchFragment.TorchTag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

}
