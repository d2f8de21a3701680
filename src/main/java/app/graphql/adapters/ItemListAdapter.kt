package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

object ItemListAdapter : a_2<GuildLandingScreenQuery.RailsCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): GuildLandingScreenQuery.RailsCollection {
        var items: List<GuildLandingScreenQuery.Rail?>? = null

        while (true) {
            // 0 is the index of "items" in RESPONSE_NAMES; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = ng.a(ng.b(ng.c(RailAdapter2, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "items" never appeared, the value comes from ng.a(reader, "items") instead of staying
        // null.
        return GuildLandingScreenQuery.RailsCollection(
            items = items ?: ng.a(reader, "items")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildLandingScreenQuery.RailsCollection) {
        writer.u1("items")
        ng.a(ng.b(ng.c(RailAdapter2, true))).d(writer, customScalarAdapters, value.items)
    }
}
