package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for the GuildEarlyAccessSetQuery items collection. Unlike the Discover variant,
 * ProjectDetailsAdapter is wrapped without a true argument.
 */
object ItemListOfNodesAdapter : a_2<GuildEarlyAccessSetQuery.ItemsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): GuildEarlyAccessSetQuery.ItemsCollection {
        var items: List<GuildEarlyAccessSetQuery.ProjectDetails?>? = null
        // Only index 0 is handled. Any other value ends the loop, leaving items null if "items"
        // never came.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = b_2.a(b_2.b(b_2.c(ProjectDetailsAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            ng.f_2.a(reader, "items")
        }
        return GuildEarlyAccessSetQuery.ItemsCollection(
            items = items,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: GuildEarlyAccessSetQuery.ItemsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The key must stay equal to RESPONSE_NAMES[0] so the reader matches it again.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: GuildEarlyAccessSetQuery.ItemsCollection) {
        writer.u1("items")
        b_2.a(b_2.b(b_2.c(ProjectDetailsAdapter))).d(writer, customScalarAdapters, value.items)
    }
}
