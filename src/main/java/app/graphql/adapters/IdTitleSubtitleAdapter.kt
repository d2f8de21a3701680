/*
 * Maps the OnFederationRailGuild fragment of GuildLandingScreenQuery to and from JSON as three
 * optional strings: id, title and subtitle. Each string goes through NullableStringAdapter in both
 * directions, so none of them is required.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object IdTitleSubtitleAdapter : Adapter<GuildLandingScreenQuery.OnFederationRailGuild> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "subtitle",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GuildLandingScreenQuery.OnFederationRailGuild {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        while (true) {
            // The index returned by selectName follows the order of RESPONSE_NAMES, so 0 is id, 1
            // is title and 2 is subtitle; reordering that list without changing these branches
            // would store values in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subtitle =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GuildLandingScreenQuery.OnFederationRailGuild(
            id = id,
            title = title,
            subtitle = subtitle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GuildLandingScreenQuery.OnFederationRailGuild,
    ) {
        // toJson always writes all three names, even when a value is null, in the same order as
        // RESPONSE_NAMES.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    }
}
