/*
 * Converts between a JSON object and TelveViaScreenDataQuery.TelveViaScreenSetCollection by
 * reading and writing one required "items" array. Each array element is passed to
 * ScreensCollectionAdapter, and a JSON null element stays null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [TelveViaScreenDataQuery.TelveViaScreenSetCollection].
 */
object CollectionItemsAdapter2 : Adapter<TelveViaScreenDataQuery.TelveViaScreenSetCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.TelveViaScreenSetCollection {
    var items: List<TelveViaScreenDataQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper applies only to each element, so elements may be null but the array
        // itself may not. A repeated "items" key overwrites the earlier list.
        0 -> items = ScreensCollectionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when no "items" key was read, so every returned collection holds a list.
    return TelveViaScreenDataQuery.TelveViaScreenSetCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.TelveViaScreenSetCollection) {
    writer.name("items")
    ScreensCollectionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
