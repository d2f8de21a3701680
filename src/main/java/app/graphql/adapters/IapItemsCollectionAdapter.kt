/*
 * Converts IapScreenDataQuery.DetailsScreenItemsCollection to and from JSON. Its required items
 * array holds nullable DetailsItem entries, each handled by TypenameFragmentAdapter2. Reading
 * fails through missingField when the items key is absent.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.IapScreenDataQuery

public object IapItemsCollectionAdapter : Adapter<IapScreenDataQuery.DetailsScreenItemsCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IapScreenDataQuery.DetailsScreenItemsCollection {
    var items: List<IapScreenDataQuery.DetailsItem?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> items =
            TypenameFragmentAdapter2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return IapScreenDataQuery.DetailsScreenItemsCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IapScreenDataQuery.DetailsScreenItemsCollection
  ) {
    writer.name("items")
    // Writing uses the same buffered obj(true) chain, so both directions share one element
    // configuration.
    TypenameFragmentAdapter2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
