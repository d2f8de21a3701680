package app.graphql.adapters

import app.elrinex.CollectionRailFragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for DiscoverScreenSetQuery.OnCollectionRail. It combines __typename with the
 * CollectionRailFragment fields from the same object.
 */
object TypedLinkAdapter : a_2<DiscoverScreenSetQuery.OnCollectionRail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.OnCollectionRail {
        var typename: String? = null
        while (true) {
            // Only "__typename" is read here. The loop ends at the first index other than 0.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.n()
        // Placed before the required check, so of the two possible failures the fragment's is
        // raised first.
        val collectionRailFragment = CollectionRailFragmentAdapter.a(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return DiscoverScreenSetQuery.OnCollectionRail(
            __typename = typename,
            collectionRailFragment = collectionRailFragment,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnCollectionRail) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * No key precedes the fragment write, so its fields sit beside __typename.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.OnCollectionRail) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        CollectionRailFragmentAdapter.write(writer, customScalarAdapters, value.collectionRailFragment)
    }
}
