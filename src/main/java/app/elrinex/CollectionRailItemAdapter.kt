/*
 * Reads and writes one rail item whose JSON object mixes __typename with the CollectionItem
 * fields. fromJson makes two passes over the same object: first it picks out __typename, then it
 * rewinds and lets CollectionItemAdapter read the rest. That requires a reader that can rewind,
 * which ItemsCollectionAdapter2 supplies through obj(true). write puts both parts back into one
 * flat object.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionRailItemAdapter : Adapter<CollectionRailFragment.Item> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionRailFragment.Item {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the item's own fields are read from the same object.
    reader.rewind()

    // For {"__typename":"X","id":"1"}, the first pass keeps "X", and this second pass reads id "1"
    // while leaving the other item fields null.
    val collectionItem = CollectionItemAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename is passed to JsonReader.a with the field name instead of defaulting.
    return CollectionRailFragment.Item(__typename ?: missingField(reader, "__typename"), collectionItem)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionRailFragment.Item,
  ): Unit {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionRailFragment.Item):
      Unit {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CollectionItemAdapter.write(writer, customScalarAdapters, value.collectionItem)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "__typename",
  )
}
