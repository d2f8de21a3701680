/*
 * Serializes the variables of PifScreenBlurbQuery as three name/value pairs: theaterSlug, locale
 * and preview. They go into an object that the caller has already opened.
 */
package app.graphql.adapters

import app.graphql.PifScreenBlurbQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import rg.JsonWriter

/**
 * Adapter for variables of [PifScreenBlurbQuery].
 */
object TheaterQueryVariablesAdapter2 {

  fun write(writer: JsonWriter, value: PifScreenBlurbQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // StringAdapter and BooleanAdapter take values that are not null, so these three variables are
    // always written with real values, never JSON null.
    writer.name("theaterSlug")
    StringAdapter.toJson(writer, customScalarAdapters, value.theaterSlug)
    writer.name("locale")
    StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    writer.name("preview")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
  }
}
