/*
 * Converts the header data of GuildLandingScreenQuery, which has three optional strings: title,
 * bodyText and logoCloudinaryId. Reading matches each key by its index in RESPONSE_NAMES, and
 * writing emits the keys in that same order.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object TextFieldsAdapter : Adapter<GuildLandingScreenQuery.HeaderData> {
    /**
     * Each name's index here is the case number in the when of fromJson, so reordering this list
     * without the cases would put values in the wrong fields; for example bodyText is index 1.
     */
    val RESPONSE_NAMES = listOf("title", "bodyText", "logoCloudinaryId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.HeaderData {
        var title: String? = null
        var bodyText: String? = null
        var logoCloudinaryId: String? = null

        // Keys may come in any order, and a key that never appears leaves its field null, so an
        // empty object yields HeaderData with all three fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> bodyText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logoCloudinaryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GuildLandingScreenQuery.HeaderData(
            title = title,
            bodyText = bodyText,
            logoCloudinaryId = logoCloudinaryId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.HeaderData) {
        // All three keys are written even when their values are null.
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("bodyText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyText)
        writer.name("logoCloudinaryId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryId)
    }
}
