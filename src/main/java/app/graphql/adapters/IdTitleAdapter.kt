/*
 * Reads and writes DiscoverScreenSetQuery.OnHydraRail as the two nullable string fields id and
 * title. Neither field is required: fromJson leaves a value null when its key is absent or holds
 * JSON null, and it accepts the keys in either order.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IdTitleAdapter : Adapter<DiscoverScreenSetQuery.OnHydraRail> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.OnHydraRail {
        var id: String? = null
        var title: String? = null

        while (true) {
            // selectName returns a position in RESPONSE_NAMES, so 0 means id and 1 means title;
            // reordering that list without swapping these branches would cross the two fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DiscoverScreenSetQuery.OnHydraRail(
            id = id,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnHydraRail) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Both keys are written every time, with JSON null standing for a null value.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnHydraRail) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    }
}
