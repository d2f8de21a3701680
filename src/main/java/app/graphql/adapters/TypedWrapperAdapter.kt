/*
 * Handles the OnCollectionRail part of a TheaterScreenSetQuery result, which is the object's
 * __typename together with a fragment read and written by CollectionRailFragmentAdapter. fromJson
 * scans the object once for __typename, rewinds, and gives the whole object to the fragment
 * adapter. toJson writes __typename and then the fragment's output into the same writer.
 */
package app.graphql.adapters

import app.elrinex.CollectionRailFragmentAdapter
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object TypedWrapperAdapter : Adapter<TheaterScreenSetQuery.OnCollectionRail> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TheaterScreenSetQuery.OnCollectionRail {
        var typename: String? = null

        // Any result besides 0 exits the while loop through its label.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed before __typename is checked, so an absent __typename throws
        // through missingField only after the fragment has read the object.
        val collectionRailFragment = CollectionRailFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TheaterScreenSetQuery.OnCollectionRail(
            __typename = typename ?: missingField(reader, "__typename"),
            collectionRailFragment = collectionRailFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TheaterScreenSetQuery.OnCollectionRail
    ) {
        // __typename is written first, then the fragment follows with no key of its own.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CollectionRailFragmentAdapter.toJson(writer, customScalarAdapters, value.collectionRailFragment)
    }
}
