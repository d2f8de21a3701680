/*
 * Maps the bottom badge of the TelveViaScreenDataQuery result to and from JSON, as two optional
 * string fields, icon and text.
 */
package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object IconTextAdapter2 : Adapter<TelveViaScreenDataQuery.BadgeBottom> {
    val RESPONSE_NAMES = listOf("icon", "text")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TelveViaScreenDataQuery.BadgeBottom {
        var icon: String? = null
        var text: String? = null

        // Either key may be absent or null, and a missing key just leaves its variable null, so
        // this adapter never reports a missing field.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.BadgeBottom(
            icon = icon,
            text = text
        )
    }

    /**
     * Both keys are always written, with JSON null for a null value, so a badge read without its
     * icon key is written back with an explicit icon null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.BadgeBottom) {
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
