/*
 * Builds one ElriNexFragment.Item by reading its JSON object twice. The first pass takes only
 * __typename. After a rewind, CollectionItemAdapter reads the same fields again, so the reader
 * must be buffered, and ItemsCollectionAdapter makes sure of that with obj(true).
 */
package app.elrinex

import app.elrinex.ElriNexFragment.Item
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemAdapter : Adapter<Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var __typename: String? = null
    // Only __typename is matched here; any other result from selectName ends this first pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The collection item fields are read from the same object again
    reader.rewind()
    val collectionItem = CollectionItemAdapter.fromJson(reader, customScalarAdapters)
    // The missing-__typename check runs only after the collection item has already been parsed.
    return Item(
      __typename = __typename ?: missingField(reader, "__typename"),
      collectionItem = collectionItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so whatever CollectionItemAdapter writes goes into the
    // same object as __typename.
    CollectionItemAdapter.toJson(writer, customScalarAdapters, value.collectionItem)
  }
}
