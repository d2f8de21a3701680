/*
 * Reads and writes the Item2 shape of TelveViaScreenDataQuery, an object with optional icon and
 * text strings. fromJson walks the fields by their index in RESPONSE_NAMES and stops on any other
 * result. toJson emits both names in a fixed order, and NullableStringAdapter writes JSON null for
 * a missing value.
 */
package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object IconTextAdapter : Adapter<TelveViaScreenDataQuery.Item2> {
    private val RESPONSE_NAMES = listOf(
        "icon",
        "text"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TelveViaScreenDataQuery.Item2 {
        var icon: String? = null
        var text: String? = null
        // Fields may arrive in any order; a name absent from the JSON leaves its variable null
        // rather than failing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TelveViaScreenDataQuery.Item2(
            icon = icon,
            text = text
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TelveViaScreenDataQuery.Item2
    ) {
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)

        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
