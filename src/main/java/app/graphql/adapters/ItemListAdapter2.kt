package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes the DiscoverScreenSetQuery collection object, whose only field is "items".
 */
object ItemListAdapter2 : a_2<DiscoverScreenSetQuery.ItemsCollection> {
    /**
     * The position in this list sets the index f1 returns, so "items" maps to 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.ItemsCollection {
        var items: List<DiscoverScreenSetQuery.TypenameWithFragment?>? = null
        // Any index other than 0 ends the loop. A repeated "items" key overwrites the earlier
        // list.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                // Each element is read through a buffered object adapter
                0 -> items = b_2.a(b_2.b(b_2.c(TypenameWithFragmentAdapter, true))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            ng.f_2.a(reader, "items")
        }
        return DiscoverScreenSetQuery.ItemsCollection(
            items = items,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.ItemsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Uses the same wrapped TypedenameWithFragmentAdapter chain as the reader, including the true
     * argument.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.ItemsCollection) {
        writer.u1("items")
        b_2.a(b_2.b(b_2.c(TypenameWithFragmentAdapter, true))).d(writer, customScalarAdapters, value.items)
    }
}
