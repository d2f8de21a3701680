/*
 * Translates the TheatersCollection of TheaterScreenSetQuery between JSON and Kotlin, with one
 * required items array whose entries, null or object, go through RailsAndHeroAdapter. The read
 * loop keeps the last items value it sees, and the write side always emits the items name.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object ListItemsAdapter : Adapter<TheaterScreenSetQuery.TheatersCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.TheatersCollection {
        var items: List<TheaterScreenSetQuery.RailsAndHero?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = RailsAndHeroAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent items field is an error raised through missingField; an empty array passes and
        // yields an empty list.
        if (items == null) {
            missingField(reader, "items")
        }
        return TheaterScreenSetQuery.TheatersCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.TheatersCollection) {
        writer.name("items")
        RailsAndHeroAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
