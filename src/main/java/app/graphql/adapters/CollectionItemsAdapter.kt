/*
 * Converts the guild landing screen collection between JSON and its object, which holds one
 * required list named items. Each list entry is an object or JSON null, read and written by
 * HeaderDataRailsAdapter through the obj, nullable and list wrappers, so reading and writing use
 * the same element chain.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object CollectionItemsAdapter : Adapter<GuildLandingScreenQuery.GuildLandingScreenCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GuildLandingScreenQuery.GuildLandingScreenCollection {
            var items: List<GuildLandingScreenQuery.Item?>? = null

            // Only result 0, the items key, stores a value; any other selectName result ends the
            // loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> items = HeaderDataRailsAdapter.obj().nullable().list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If no items key was read, missingField throws instead of building the collection,
            // while an empty array gives an empty list and passes.
            return GuildLandingScreenQuery.GuildLandingScreenCollection(
                items = items ?: missingField(reader, "items")
            )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.GuildLandingScreenCollection) {
        writer.name("items")
        HeaderDataRailsAdapter.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
