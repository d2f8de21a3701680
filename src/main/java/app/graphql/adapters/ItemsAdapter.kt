/*
 * Translates the items list of DiscoverScreenSetQuery.DiscoverScreenSetCollection to and from
 * JSON, with RailsCollectionAdapter handling every element. Null is allowed for an element but not
 * for the list.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ItemsAdapter : Adapter<DiscoverScreenSetQuery.DiscoverScreenSetCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.DiscoverScreenSetCollection {
    // Stays null until the items key is read, which is how a missing key is detected when the
    // collection is built.
    var items: List<DiscoverScreenSetQuery.DiscoverScreenSetItem?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> items = RailsCollectionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // For {"items":[null]} the result is a one-element list holding null. For {} missingField
    // throws, since it returns Nothing, so no collection is returned.
    return DiscoverScreenSetQuery.DiscoverScreenSetCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.DiscoverScreenSetCollection) {
    writer.name("items")
    RailsCollectionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
