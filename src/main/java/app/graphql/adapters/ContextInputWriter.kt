/*
 * Writes the id, locale and preview values of a FruxDataQuery as three named JSON fields into a
 * writer whose object is already open.
 */
package app.graphql.adapters

import app.graphql.FruxDataQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ContextInputWriter {
  public fun write(
    writer: JsonWriter,
    value: FruxDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    rootKey: Boolean,
  ) {
    // Id and locale go through the non-null string adapter and preview through the boolean
    // adapter, always in this order.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("preview")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
  }
}
