/*
 * Handles the top-level Data of TelveViaScreenDataQuery, which has one optional
 * telveViaScreenSetCollection member. That member is passed to CollectionItemsAdapter2, which in
 * turn reads its required items array through ScreensCollectionAdapter. Reading and writing use
 * the same obj().nullable() chain.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [TelveViaScreenDataQuery.Data].
 */
object TelveViaScreenSetAdapter : Adapter<TelveViaScreenDataQuery.Data> {
  val RESPONSE_NAMES =
    listOf("telveViaScreenSetCollection")

  /**
   * The one field is nullable and has no missingField check, so an absent or null
   * telveViaScreenSetCollection gives Data with that field null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.Data {
    var telveViaScreenSetCollection: TelveViaScreenDataQuery.TelveViaScreenSetCollection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here stops at nullable, and CollectionItemsAdapter2 is not called. A present
        // object without "items" still throws inside CollectionItemsAdapter2.
        0 -> telveViaScreenSetCollection = CollectionItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TelveViaScreenDataQuery.Data(
      telveViaScreenSetCollection = telveViaScreenSetCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.Data) {
    // A null collection is written as an explicit JSON null under this key rather than being left
    // out.
    writer.name("telveViaScreenSetCollection")
    CollectionItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.telveViaScreenSetCollection)
  }
}
