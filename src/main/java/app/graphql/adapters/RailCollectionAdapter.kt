package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.l_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads a polymorphic rail item. __typename decides which of the three inline fragments get
 * filled.
 */
object RailCollectionAdapter : a_2<TheaterScreenSetQuery.RailItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: y_2): TheaterScreenSetQuery.RailItem {
        var typename: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the other adapters, a missing __typename throws IllegalStateException here,
        // before any fragment is read, because every type condition below needs it.
        check(typename != null) {
            "__typename was not found"
        }
        // Each inline fragment is read only when the typename satisfies its type condition
        var onElriNex_: TheaterScreenSetQuery.OnElriNex? = null
        // The tests are not exclusive. Each true result fills its own field, and if none is true
        // all three stay null.
        if (l_2.a(l_2.c("ElriNex"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onElriNex_ = TypedNodeAdapter3.a(reader, customScalarAdapters)
        }
        var onCollectionRail: TheaterScreenSetQuery.OnCollectionRail? = null
        if (l_2.a(l_2.c("CollectionRail"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onCollectionRail = TypedWrapperAdapter.a(reader, customScalarAdapters)
        }
        var onHydraRailTheater: TheaterScreenSetQuery.OnHydraRailTheater? = null
        if (l_2.a(l_2.c("HydraRailTheater"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onHydraRailTheater = IdTitleAdapter2.a(reader, customScalarAdapters)
        }
        return TheaterScreenSetQuery.RailItem(
            __typename = typename,
            onElriNex = onElriNex_,
            onCollectionRail = onCollectionRail,
            onHydraRailTheater = onHydraRailTheater,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.RailItem) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Only non-null fragments are written, after __typename, in the same order the reader tests
     * them.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.RailItem) {
        writer.u1("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        if (value.onElriNex != null) {
            TypedNodeAdapter3.write(writer, customScalarAdapters, value.onElriNex)
        }
        if (value.onCollectionRail != null) {
            TypedWrapperAdapter.write(writer, customScalarAdapters, value.onCollectionRail)
        }
        if (value.onHydraRailTheater != null) {
            IdTitleAdapter2.write(writer, customScalarAdapters, value.onHydraRailTheater)
        }
    }
}
