package app.graphql.adapters

import app.graphql.PifDisabledSlugsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Root Data adapter for PifDisabledSlugsQuery. It reads pifDisabledSlugsCollection through
 * ListItemsAdapter2.
 */
object PifDisabledSlugsAdapter : a_2<PifDisabledSlugsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pifDisabledSlugsCollection")

    override fun a(reader: f_2, customScalarAdapters: y_2): PifDisabledSlugsQuery.Data {
        var pifDisabledSlugsCollection: PifDisabledSlugsQuery.PifDisabledSlugsCollection? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> pifDisabledSlugsCollection = b_2.b(b_2.c(ListItemsAdapter2)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no required-field check, so an absent collection produces Data with a null
        // field.
        return PifDisabledSlugsQuery.Data(
            pifDisabledSlugsCollection = pifDisabledSlugsCollection,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: PifDisabledSlugsQuery.Data) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The key is written unconditionally, whether or not the collection is null.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: PifDisabledSlugsQuery.Data) {
        writer.u1("pifDisabledSlugsCollection")
        b_2.b(b_2.c(ListItemsAdapter2)).b(writer, customScalarAdapters, value.pifDisabledSlugsCollection)
    }
}
