/*
 * Reads and writes TelveViaScreenDataQuery.CtasCollection, an object whose single required "items"
 * array holds Item3 entries handled by TypenameCtaAdapter. fromJson and toJson use the same
 * adapter chain, so both directions treat entries alike.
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
 * Adapter for [TelveViaScreenDataQuery.CtasCollection].
 */
object ItemsListAdapter : Adapter<TelveViaScreenDataQuery.CtasCollection> {
  val RESPONSE_NAMES =
    listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.CtasCollection {
    var items: List<TelveViaScreenDataQuery.Item3?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true argument asks obj for its buffered form, unlike the plain obj() used for the
        // other nested adapters here. Entries may be null, but the array may not.
        0 -> items = TypenameCtaAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent "items" key reaches missingField, which throws rather than building a collection.
    return TelveViaScreenDataQuery.CtasCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.CtasCollection) {
    writer.name("items")
    TypenameCtaAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
