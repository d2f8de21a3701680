/*
 * Converts the rails collection of DiscoverScreenSetQuery, whose required items list holds rail
 * entries, each an object or JSON null handled by RailAdapter. Rail is an import alias for
 * DiscoverScreenSetQuery.RailItem.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.DiscoverScreenSetQuery
import app.graphql.DiscoverScreenSetQuery.RailItem as Rail
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import rg.JsonReader
import rg.JsonWriter

internal object RootItemsAdapter : Adapter<DiscoverScreenSetQuery.RailsCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DiscoverScreenSetQuery.RailsCollection {
            var items: List<Rail?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each rail object before RailAdapter reads it, so the
                    // element adapter can rewind within it; toJson passes the same flag to keep
                    // one chain.
                    0 -> items = RailAdapter.obj(true).nullable().list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent items key makes missingField throw, while an empty array passes as an
            // empty list.
            return DiscoverScreenSetQuery.RailsCollection(
                items = items ?: missingField(reader, "items")
            )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.RailsCollection) {
        writer.name("items")
        RailAdapter.obj(true).nullable().list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
