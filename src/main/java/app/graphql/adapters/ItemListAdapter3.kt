/*
 * Reads and writes the bullet-points collection of TelveViaScreenDataQuery, whose only field is a
 * required items list. Entries go through IconTextAdapter wrapped in obj, nullable and list, so
 * each entry can be an object or JSON null, but the list itself must be present.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object ItemListAdapter3 : Adapter<TelveViaScreenDataQuery.BulletPointsCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TelveViaScreenDataQuery.BulletPointsCollection {
        var items: List<TelveViaScreenDataQuery.Item2?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = IconTextAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without an items key missingField throws, while an empty array gives an empty list.
        return TelveViaScreenDataQuery.BulletPointsCollection(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TelveViaScreenDataQuery.BulletPointsCollection
    ) {
        // Uses the same element chain as fromJson, so a written collection reads back with the
        // same shape.
        writer.name("items")
        IconTextAdapter.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
