/*
 * Parses and writes the top-level data of DiscoverScreenSetQuery, a JSON object with two
 * independent optional children. Reading takes the keys in whatever order they arrive. It routes
 * discoverScreenSetCollection to ItemsAdapter and featuredSetV2Collection to BundleItemsAdapter,
 * each wrapped by obj() and nullable(). Writing emits both keys in a fixed order.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.DiscoverScreenSetQuery

object DiscoverScreenSetsAdapter : Adapter<DiscoverScreenSetQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("discoverScreenSetCollection",
            "featuredSetV2Collection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DiscoverScreenSetQuery.Data {
        // Both start as null, so a key that never arrives leaves its field null instead of
        // failing; neither field is checked with missingField.
        var discoverScreenSetCollection: DiscoverScreenSetQuery.DiscoverScreenSetCollection? = null
        var featuredSetV2Collection: DiscoverScreenSetQuery.FeaturedSetV2Collection? = null
        loop@ while (true) {
            // The index is the position in RESPONSE_NAMES: 0 for discoverScreenSetCollection and 1
            // for featuredSetV2Collection. Reordering that list means reordering these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    discoverScreenSetCollection =
                        ItemsAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                1 ->
                    featuredSetV2Collection =
                        BundleItemsAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return DiscoverScreenSetQuery.Data(
          discoverScreenSetCollection = discoverScreenSetCollection,
          featuredSetV2Collection = featuredSetV2Collection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DiscoverScreenSetQuery.Data
    ) {
        writer.name("discoverScreenSetCollection")
        ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.discoverScreenSetCollection)
        writer.name("featuredSetV2Collection")
        BundleItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.featuredSetV2Collection)
    }
}
