package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

object ResultItemListAdapter : a_2<GuildLandingScreenQuery.VideosCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): GuildLandingScreenQuery.VideosCollection {
        var items: List<TitleThumbnailSource?>? = null

        while (true) {
            // 0 matches "items" in RESPONSE_NAMES; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = ng.a(ng.b(ng.c(TitleThumbnailSourceAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without "items" falls back to ng.a(reader, "items") instead of passing null.
        return GuildLandingScreenQuery.VideosCollection(
            items = items ?: ng.a(reader, "items")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.VideosCollection) {
        writer.u1("items")
        ng.a(ng.b(ng.c(TitleThumbnailSourceAdapter))).d(writer, customScalarAdapters, value.items)
    }
}
