/*
 * Resolves a TheaterScreenSetQuery.RailItem whose shape depends on its __typename. fromJson first
 * scans the object for __typename. Then, for each of three inline fragments, it tests whether the
 * typename satisfies that fragment's type condition, and if so it rewinds and lets the fragment's
 * adapter read the same object again, while fragments that do not match stay null. writeData
 * reverses this by writing __typename followed by the fields of every non-null fragment into one
 * shared object. Because of the repeated rewinds, the reader passed in must be able to return to
 * the start of the current object.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RailCollectionAdapter : Adapter<TheaterScreenSetQuery.RailItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.RailItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException with this message when no __typename key was found,
        // before any fragment is tried.
        check(typename != null) {
            "__typename was not found"
        }
        // Each inline fragment is read only when the typename satisfies its type condition
        var onElriNex_: TheaterScreenSetQuery.OnElriNex? = null
        // For typename "CollectionRail" only the second test passes, so onCollectionRail is filled
        // and the other two stay null. An unrecognised typename such as "Other" yields a RailItem
        // carrying just the typename. The rewind matters because the first scan has already moved
        // past the fields, including any that came before __typename.
        if (possibleTypes("ElriNex").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onElriNex_ = TypedNodeAdapter3.fromJson(reader, customScalarAdapters)
        }
        var onCollectionRail: TheaterScreenSetQuery.OnCollectionRail? = null
        if (possibleTypes("CollectionRail").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onCollectionRail = TypedWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        var onHydraRailTheater: TheaterScreenSetQuery.OnHydraRailTheater? = null
        if (possibleTypes("HydraRailTheater").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onHydraRailTheater = IdTitleAdapter2.fromJson(reader, customScalarAdapters)
        }
        return TheaterScreenSetQuery.RailItem(
            __typename = typename,
            onElriNex = onElriNex_,
            onCollectionRail = onCollectionRail,
            onHydraRailTheater = onHydraRailTheater,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.RailItem) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.RailItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onElriNex != null) {
            TypedNodeAdapter3.toJson(writer, customScalarAdapters, value.onElriNex)
        }
        if (value.onCollectionRail != null) {
            TypedWrapperAdapter.toJson(writer, customScalarAdapters, value.onCollectionRail)
        }
        if (value.onHydraRailTheater != null) {
            IdTitleAdapter2.toJson(writer, customScalarAdapters, value.onHydraRailTheater)
        }
    }
}
