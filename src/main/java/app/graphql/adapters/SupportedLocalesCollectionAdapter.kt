/*
 * Maps the top-level data of SupportedLocalesQuery, the optional supportedLocalesCollection field,
 * between JSON and SupportedLocalesQuery.Data. The nested object goes to LocalesAdapter, which in
 * turn uses LocaleAdapter for each entry.
 */
package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SupportedLocalesCollectionAdapter : Adapter<SupportedLocalesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("supportedLocalesCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLocalesQuery.Data {
    var supportedLocalesCollection: SupportedLocalesQuery.SupportedLocalesCollection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable lets the whole collection be null, whereas inside it LocalesAdapter still
        // requires the items key.
        0 -> supportedLocalesCollection = LocalesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, the collection is null and Data is still returned.
    return SupportedLocalesQuery.Data(
      supportedLocalesCollection = supportedLocalesCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportedLocalesQuery.Data) {
    writer.name("supportedLocalesCollection")
    LocalesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.supportedLocalesCollection)
  }
}
