/*
 * Handles the data root of IapScreenDataQuery. Its only key, iapScreenSetCollection, is parsed and
 * written by GroupItemsAdapter inside obj() and nullable() wrappers.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.IapScreenDataQuery

public object IapScreenSetCollectionAdapter : Adapter<IapScreenDataQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("iapScreenSetCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IapScreenDataQuery.Data {
    // Stays null when the key is absent or its value is JSON null; both cases produce Data with a
    // null collection rather than an error.
    var iapScreenSetCollection: IapScreenDataQuery.IapScreenSetCollection? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> iapScreenSetCollection =
            GroupItemsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return IapScreenDataQuery.Data(
      iapScreenSetCollection = iapScreenSetCollection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IapScreenDataQuery.Data
  ) {
    // Writing always emits the key, with JSON null when the collection is null.
    writer.name("iapScreenSetCollection")
    GroupItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.iapScreenSetCollection)
  }
}
