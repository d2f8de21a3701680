/*
 * Builds DiscoverScreenSetQuery.OnCollectionRail by reading the object twice. A first pass picks
 * out __typename, then the reader is rewound and CollectionRailFragmentAdapter parses the whole
 * object into the fragment. Writing flattens the pair again, emitting __typename and then the
 * fragment's fields into one object with no nested key.
 */
package app.graphql.adapters

import app.elrinex.CollectionRailFragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedLinkAdapter : Adapter<DiscoverScreenSetQuery.OnCollectionRail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.OnCollectionRail {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.rewind()
        // The presence check on typename comes after this call. For an object lacking __typename,
        // the fragment is still parsed first, and any error it raises surfaces before
        // missingField's.
        val collectionRailFragment = CollectionRailFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return DiscoverScreenSetQuery.OnCollectionRail(
            __typename = typename,
            collectionRailFragment = collectionRailFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnCollectionRail) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.OnCollectionRail) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields share the object that the caller opened, right after __typename.
        CollectionRailFragmentAdapter.write(writer, customScalarAdapters, value.collectionRailFragment)
    }
}
