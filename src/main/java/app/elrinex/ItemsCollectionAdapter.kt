/*
 * Converts ElriNexFragment.ItemsCollection to and from JSON as one required "items" array. Each
 * element is parsed by ItemAdapter inside a buffered object, and an element may be null.
 */
package app.elrinex

import app.elrinex.ElriNexFragment.Item
import app.elrinex.ElriNexFragment.ItemsCollection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemsCollectionAdapter : Adapter<ItemsCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemsCollection {
    var items: List<Item?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true in obj(true) buffers each element so that ItemAdapter's rewind can read it a
        // second time; without it that second pass would fail.
        0 -> items = ItemAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "items" is absent, missingField reports it, because ItemsCollection requires a non-null
    // list.
    return ItemsCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemsCollection) {
    writer.name("items")
    // Writes with the same buffered, nullable wrapping as the read side, so null elements come out
    // as JSON null.
    ItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
