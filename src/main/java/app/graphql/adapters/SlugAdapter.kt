/*
 * Maps one entry of the PifDisabledSlugsQuery slug list to and from JSON, an entry that holds a
 * single optional string, slug.
 */
package app.graphql.adapters

import app.graphql.PifDisabledSlugsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object SlugAdapter : Adapter<PifDisabledSlugsQuery.Item> {
    val RESPONSE_NAMES = listOf("slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PifDisabledSlugsQuery.Item {
        var slug: String? = null

        // A missing or null slug stays null and is not treated as an error.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PifDisabledSlugsQuery.Item(
            slug = slug
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifDisabledSlugsQuery.Item) {
        // The slug key is always written, as JSON null when the value is null.
        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
