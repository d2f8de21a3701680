/*
 * Converts TheaterScreenSetQuery.PifScreenBlurbCollection to and from an object with one required
 * "items" array of AccessoryText entries, each read and written by TextNodeAdapter. A JSON null
 * inside the array becomes a null entry, while a missing array makes fromJson throw.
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
 * Adapter for [TheaterScreenSetQuery.PifScreenBlurbCollection].
 */
object ItemsCollectionAdapter3 : Adapter<TheaterScreenSetQuery.PifScreenBlurbCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.PifScreenBlurbCollection {
    var items: List<TheaterScreenSetQuery.AccessoryText?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable sits inside list, so only elements may be null. For example, [{...}, null]
        // gives a two-entry list whose second entry is null.
        0 -> items = TextNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no "items" key was read, items is still null and missingField throws instead of
    // returning.
    return TheaterScreenSetQuery.PifScreenBlurbCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.PifScreenBlurbCollection) {
    writer.name("items")
    TextNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
