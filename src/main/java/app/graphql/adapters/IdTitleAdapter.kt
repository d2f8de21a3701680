package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for OnHydraRail. RESPONSE_NAMES order gives id index 0 and title index 1.
 */
object IdTitleAdapter : a_2<DiscoverScreenSetQuery.OnHydraRail> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.OnHydraRail {
        var id: String? = null
        var title: String? = null

        // A repeated key overwrites the earlier value. Any index beyond 1 ends the loop.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = b_2.i.a(reader, customScalarAdapters)
                1 -> title = b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are optional. Missing keys leave nulls and nothing fails.
        return DiscoverScreenSetQuery.OnHydraRail(
            id = id,
            title = title,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnHydraRail) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnHydraRail) {
        writer.u1("id")
        b_2.i.b(writer, customScalarAdapters, value.id)

        writer.u1("title")
        b_2.i.b(writer, customScalarAdapters, value.title)

    }
}
