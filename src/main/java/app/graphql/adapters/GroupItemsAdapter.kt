/*
 * Reads and writes the items array of IapScreenDataQuery.IapScreenSetCollection, passing each
 * element to ScreensCollectionAdapter2 and allowing null for single elements.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GroupItemsAdapter : Adapter<IapScreenDataQuery.IapScreenSetCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapScreenDataQuery.IapScreenSetCollection {
    var items: List<IapScreenDataQuery.ScreensItem?>? = null
    // selectName skips keys that are not in RESPONSE_NAMES. The loop ends once selectName returns
    // anything other than 0, which happens at the end of the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> items = ScreensCollectionAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return IapScreenDataQuery.IapScreenSetCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.IapScreenSetCollection) {
    writer.name("items")
    // Only the key and the array are written here. The surrounding braces come from the obj
    // wrapper that invokes this adapter, just as obj supplies them for each
    // ScreensCollectionAdapter2 element.
    ScreensCollectionAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
