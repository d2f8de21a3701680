/*
 * Reads and writes the wrapper object that holds the list of extra call-to-action items, and hands
 * each element to ItemAdapter2. Unlike the other adapters here, its one field is required. Each
 * element is wrapped with obj(true), so the reader that ItemAdapter2 receives is buffered and can
 * be rewound.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExtraCtasCollectionAdapter : Adapter<FeaturedDatumV2Fragment.ExtraCtasCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDatumV2Fragment.ExtraCtasCollection {
    var items: List<FeaturedDatumV2Fragment.Item?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself must be present and non-null, but each entry may be JSON null, so [null,
        // {...}] becomes a two-element list whose first entry is null.
        0 -> items =
          app.elrinex.ItemAdapter2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment.ExtraCtasCollection(
      // Fails with a missing-field error when "items" was absent
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.ExtraCtasCollection
  ) {
    writeExtraCtasCollection(writer, customScalarAdapters, value)
  }

  fun writeExtraCtasCollection(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.ExtraCtasCollection
  ) {
    // Writing uses the same obj(true).nullable().list() chain as reading, so each element is
    // written through ItemAdapter2 and a null entry is written as JSON null.
    writer.name("items")
    app.elrinex.ItemAdapter2.obj(true).nullable().list()
        .toJson(writer, customScalarAdapters, value.items)
  }
}
