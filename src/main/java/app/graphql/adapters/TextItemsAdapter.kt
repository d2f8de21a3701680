/*
 * Converts PifScreenBlurbQuery.PifScreenBlurbCollection to and from an object with one required
 * "items" array, each element read or written by TextAdapter. Elements may be null but the array
 * itself may not, and a missing array makes fromJson throw.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.PifScreenBlurbQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [PifScreenBlurbQuery.PifScreenBlurbCollection].
 */
object TextItemsAdapter : Adapter<PifScreenBlurbQuery.PifScreenBlurbCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PifScreenBlurbQuery.PifScreenBlurbCollection {
    var items: List<PifScreenBlurbQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // For example, [{"text":"a"}, null] gives a two-entry list: Item(text = "a") followed by
        // null.
        0 -> items = TextAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when the key never appeared. An empty array passes and gives an empty
    // list.
    return PifScreenBlurbQuery.PifScreenBlurbCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifScreenBlurbQuery.PifScreenBlurbCollection) {
    writer.name("items")
    TextAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
