package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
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
        // Both fields are optional. A null or absent collection stays null.
        var entryPointsCollection: GuildLandingScreenQuery.EntryPointsCollection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object is parsed by ItemsCollectionAdapter2 and is wrapped so that a
                // JSON null is accepted.
                1 -> entryPointsCollection =
                    Adapters.nullable(Adapters.obj(ItemsCollectionAdapter2)).fromJson(reader,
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
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        // The name is written even when the collection is null, in which case an explicit null
        // follows.
        writer.name("entryPointsCollection")
        Adapters.nullable(Adapters.obj(ItemsCollectionAdapter2))
            .toJson(writer, customScalarAdapters, value.entryPointsCollection)
    }
}
