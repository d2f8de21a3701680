package app.graphql.adapters

import app.elrinex.ElriNexFragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for DiscoverScreenSetQuery.OnElriNex. It pairs __typename with the ElriNexFragment
 * fields from the same object.
 */
object TypedSlugAdapter : a_2<DiscoverScreenSetQuery.OnElriNex> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.OnElriNex {
        var typename: String? = null
        // Any index other than 0 stops the loop. The fragment read must stay after it.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.n()
        // This runs before the required check, so a fragment failure surfaces first when both are
        // wrong.
        val elriNexFragment = ElriNexFragmentAdapter.a(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return DiscoverScreenSetQuery.OnElriNex(
            __typename = typename,
            elriNexFragment = elriNexFragment,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnElriNex) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * ElriNexFragment fields get no key of their own and are written next to __typename.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnElriNex) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        ElriNexFragmentAdapter.writeValue(writer, customScalarAdapters, value.elriNexFragment)
    }
}
