/*
 * Converts one supported-locale entry, a single optional locale string, between JSON and
 * SupportedLocalesQuery.Item. LocalesAdapter uses it for every element of its items list.
 */
package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LocaleAdapter : Adapter<SupportedLocalesQuery.Item> {
  public val RESPONSE_NAMES: List<String> = listOf("locale")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLocalesQuery.Item {
    var locale: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent key both leave locale null, so the two cases cannot be told
        // apart afterwards.
        0 -> locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SupportedLocalesQuery.Item(
      locale = locale
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportedLocalesQuery.Item) {
    // The key is always written, with a JSON null when locale is null.
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
