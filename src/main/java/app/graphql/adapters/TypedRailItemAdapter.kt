package app.graphql.adapters

import app.elrinex.FeaturedDatumV2FragmentAdapter
import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for FeaturedItem. It holds __typename plus the FeaturedDatumV2Fragment fields, both
 * taken from one object.
 */
object TypedRailItemAdapter : a_2<TheaterScreenSetQuery.FeaturedItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: y_2): TheaterScreenSetQuery.FeaturedItem {
        var typename: String? = null
        while (true) {
            // Index 0 is "__typename". Any other value ends the loop and passes the reader on to
            // the fragment adapter.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.n()
        // This runs before the typename check, so a missing __typename is reported only after the
        // full fragment parse.
        val featuredDatumV2Fragment = FeaturedDatumV2FragmentAdapter.a(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return TheaterScreenSetQuery.FeaturedItem(
            __typename = typename,
            featuredDatumV2Fragment = featuredDatumV2Fragment,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.FeaturedItem) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * The fragment is written through writeFeaturedDatumV2Fragment rather than writeValue or
     * write.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.FeaturedItem) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        FeaturedDatumV2FragmentAdapter.writeFeaturedDatumV2Fragment(writer, customScalarAdapters, value.featuredDatumV2Fragment)
    }
}
