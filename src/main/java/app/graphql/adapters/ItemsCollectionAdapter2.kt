package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for GuildLandingScreenQuery.EntryPointsCollection, holding a list of ThumbnailFields
 * entries that may be null.
 */
object ItemsCollectionAdapter2 : a_2<GuildLandingScreenQuery.EntryPointsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): GuildLandingScreenQuery.EntryPointsCollection {
        var items: List<GuildLandingScreenQuery.ThumbnailFields?>? = null
        while (true) {
            // Only index 0 is handled. Anything else ends the loop, leaving items null if "items"
            // never came.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items =
                    b_2.a(b_2.b(b_2.c(ThumbnailFieldsAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            ng.f_2.a(reader, "items")
        }
        return GuildLandingScreenQuery.EntryPointsCollection(
            items = items,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.EntryPointsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Writes "items" through the same wrapped ThumbnailFieldsAdapter chain the reader uses.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.EntryPointsCollection) {
        writer.u1("items")
        b_2.a(b_2.b(b_2.c(ThumbnailFieldsAdapter))).d(writer, customScalarAdapters, value.items)
    }
}
