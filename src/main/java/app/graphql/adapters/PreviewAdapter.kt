/*
 * Writes the query's "preview" variable as a JSON boolean, through BooleanAdapter, into an object
 * the caller has already opened.
 */
package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object PreviewAdapter {
  fun serializeVariables(writer: JsonWriter, value: SupportedLocalesQuery, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("preview")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
  }
}
