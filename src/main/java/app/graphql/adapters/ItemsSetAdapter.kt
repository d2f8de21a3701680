/*
 * Reads and writes TheaterScreenSetQuery.RailsCollection, whose single required "items" array
 * holds RailItem entries converted by RailCollectionAdapter. Like ItemsListAdapter, it uses the
 * obj(true) wrapper for the elements in both directions.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [TheaterScreenSetQuery.RailsCollection].
 */
object ItemsSetAdapter : Adapter<TheaterScreenSetQuery.RailsCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.RailsCollection {
    var items: List<TheaterScreenSetQuery.RailItem?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Null entries inside the array become null RailItem values, but the array itself must be
        // present and not null.
        0 -> items = RailCollectionAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent "items" key leaves the local null, and missingField then throws, naming the field
    // "items".
    return TheaterScreenSetQuery.RailsCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.RailsCollection) {
    writer.name("items")
    RailCollectionAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
