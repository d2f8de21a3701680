/*
 * Converts TheaterScreenSetQuery.TheaterScreenSetCollection to and from an object with one
 * required "items" array. Every element is parsed or written by TheatersCollectionAdapter and may
 * be null. Any selectName result other than 0 ends the read loop.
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
 * Adapter for [TheaterScreenSetQuery.TheaterScreenSetCollection].
 */
object ItemsNodesAdapter : Adapter<TheaterScreenSetQuery.TheaterScreenSetCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.TheaterScreenSetCollection {
    var items: List<TheaterScreenSetQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "items" key replaces the earlier list, since the local is simply reassigned.
        0 -> items = TheatersCollectionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws only while items is still null. An empty array [] therefore passes and
    // gives an empty list, while an absent key fails.
    return TheaterScreenSetQuery.TheaterScreenSetCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.TheaterScreenSetCollection) {
    writer.name("items")
    TheatersCollectionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
