/*
 * Converts the OnGuildEntryPointRail fragment of GuildLandingScreenQuery, an optional title string
 * plus an optional entryPointsCollection object, between JSON and Kotlin. The title goes through
 * NullableStringAdapter and the collection through ItemsCollectionAdapter2, wrapped for objects
 * and JSON null. Neither field is checked for presence.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object TitleEntryPointsAdapter : Adapter<GuildLandingScreenQuery.OnGuildEntryPointRail> {
    private val RESPONSE_NAMES = listOf(
        "title",
        "entryPointsCollection",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GuildLandingScreenQuery.OnGuildEntryPointRail {
        var title: String? = null
        var entryPointsCollection: GuildLandingScreenQuery.EntryPointsCollection? = null
        while (true) {
            // Index 0 is title and 1 is entryPointsCollection, matching the order of
            // RESPONSE_NAMES; any other result ends the loop, and fields that were not read stay
            // null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> entryPointsCollection =
                    ItemsCollectionAdapter2.obj().nullable().fromJson(reader,
                        customScalarAdapters)

                else -> break
            }
        }
        return GuildLandingScreenQuery.OnGuildEntryPointRail(
            title = title,
            entryPointsCollection = entryPointsCollection,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GuildLandingScreenQuery.OnGuildEntryPointRail,
    ) {
        // Both names are always written, so a null title or collection is emitted as JSON null
        // rather than left out.
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("entryPointsCollection")
        ItemsCollectionAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.entryPointsCollection)
    }
}
