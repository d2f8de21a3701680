/*
 * Handles the items array of the supported-locales collection, reading each element into a
 * SupportedLocalesQuery.Item with LocaleAdapter and writing it back the same way.
 * SupportedLocalesCollectionAdapter calls it for its collection field.
 */
package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LocalesAdapter : Adapter<SupportedLocalesQuery.SupportedLocalesCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLocalesQuery.SupportedLocalesCollection {
    var items: List<SupportedLocalesQuery.Item?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj wraps LocaleAdapter so each element's braces are consumed, nullable permits null
        // entries, and list walks the array.
        0 -> items = LocaleAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty array is valid and yields an empty list. Only an absent items key fails, through
    // missingField.
    return SupportedLocalesQuery.SupportedLocalesCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportedLocalesQuery.SupportedLocalesCollection) {
    writer.name("items")
    LocaleAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
