/*
 * Reads and writes the wrapper object around a rail's items list. Unlike the rail's other fields,
 * items is required. If the key never appears, missingField is called, and because it is typed
 * Nothing it does not return, so no ItemsCollection is built. The list itself may hold null
 * entries.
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

object ItemsCollectionAdapter2 : Adapter<CollectionRailFragment.ItemsCollection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionRailFragment.ItemsCollection {
    var items: List<CollectionRailFragment.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element so CollectionRailItemAdapter can rewind within it,
        // nullable() lets an element be JSON null, and list() reads the array.
        0 -> items = CollectionRailItemAdapter.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }

    return CollectionRailFragment.ItemsCollection(items ?: missingField(reader, "items"))
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionRailFragment.ItemsCollection,
  ): Unit {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: CollectionRailFragment.ItemsCollection):
      Unit {
    writer.name("items")
    CollectionRailItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters,
        value.items)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "items",
  )
}
