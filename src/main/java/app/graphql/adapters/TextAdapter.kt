/*
 * Maps PifScreenBlurbQuery.Item to and from an object with one optional "text" string, using
 * NullableStringAdapter. TextItemsAdapter uses this adapter for each entry of its items array.
 */
package app.graphql.adapters

import app.graphql.PifScreenBlurbQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [PifScreenBlurbQuery.Item].
 */
object TextAdapter : Adapter<PifScreenBlurbQuery.Item> {
  val RESPONSE_NAMES =
    listOf("text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PifScreenBlurbQuery.Item {
    var text: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nothing here is required, so an object without "text", such as {}, still gives an Item whose
    // text is null.
    return PifScreenBlurbQuery.Item(
      text = text
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifScreenBlurbQuery.Item) {
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
