/*
 * Maps IapScreenDataQuery.ScreensItem, which holds one optional "screensCollection" object that
 * ContentItemsAdapter reads and writes through obj() and nullable(). Parsing loops over the
 * object's names until selectName signals the end, and an absent key leaves the field null.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ScreensCollectionAdapter2 : Adapter<IapScreenDataQuery.ScreensItem> {
  val RESPONSE_NAMES = listOf("screensCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IapScreenDataQuery.ScreensItem {
    var _screensCollection: IapScreenDataQuery.ScreensCollection? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each match reassigns the local, so a repeated "screensCollection" key replaces the
        // earlier value.
        0 -> _screensCollection = ContentItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // No missingField call, so a missing collection is not an error.
    return IapScreenDataQuery.ScreensItem(
        screensCollection = _screensCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.ScreensItem) {
    writeScreensCollection(writer, customScalarAdapters, value)
  }

  fun writeScreensCollection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.ScreensItem) {
    // Writes into an object the caller has already opened; the name appears even when the value is
    // null.
    writer.name("screensCollection")
    ContentItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.screensCollection)
  }
}
