/*
 * Builds TheaterScreenSetQuery.FeaturedItem from a single object that holds __typename alongside
 * the FeaturedDatumV2Fragment fields. fromJson makes two passes over that object. The first
 * collects __typename, then a rewind lets FeaturedDatumV2FragmentAdapter parse everything,
 * including keys the first pass skipped. writeData flattens the result back into one object.
 */
package app.graphql.adapters

import app.elrinex.FeaturedDatumV2FragmentAdapter
import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedRailItemAdapter : Adapter<TheaterScreenSetQuery.FeaturedItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.FeaturedItem {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.rewind()
        // If __typename appears twice, the first pass keeps the later value. The check below runs
        // after the fragment is built, so a response lacking __typename fails only once this parse
        // has finished.
        val featuredDatumV2Fragment = FeaturedDatumV2FragmentAdapter.fromJson(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return TheaterScreenSetQuery.FeaturedItem(
            __typename = typename,
            featuredDatumV2Fragment = featuredDatumV2Fragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.FeaturedItem) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.FeaturedItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes into the object already opened for __typename, so no key separates
        // its fields from the typename.
        FeaturedDatumV2FragmentAdapter.writeFeaturedDatumV2Fragment(writer, customScalarAdapters, value.featuredDatumV2Fragment)
    }
}
