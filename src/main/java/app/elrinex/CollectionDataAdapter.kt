/*
 * Converts IapOfferingFragment.PerksCollection, imported as PerksFragment, to and from JSON. It
 * reads and writes one required "items" array and hands each element to ItemAdapter3, which is
 * imported as PerksItemAdapter.
 */
package app.elrinex

import app.elrinex.IapOfferingFragment as PerksFragment
import app.elrinex.ItemAdapter3 as PerksItemAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionDataAdapter : Adapter<PerksFragment.PerksCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PerksFragment.PerksCollection {
    var items: List<PerksFragment.Item?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element object, and nullable() lets an element be JSON null, so
        // the list can mix items and nulls.
        0 -> items = PerksItemAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "items" never appeared, missingField reports it instead of building a collection without
    // a list.
    return PerksFragment.PerksCollection(
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PerksFragment.PerksCollection) {
    writer.name("items")
    PerksItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}
