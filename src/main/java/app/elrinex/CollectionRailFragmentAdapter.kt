/*
 * Reads and writes CollectionRailFragment as JSON for Apollo. The nested itemsCollection object
 * goes to ItemsCollectionAdapter2, which in turn hands each list element to
 * CollectionRailItemAdapter. All three properties here are nullable, so an absent key leaves null
 * rather than failing; only the nested wrapper treats a missing items key as an error.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionRailFragmentAdapter : Adapter<CollectionRailFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionRailFragment {
    var id: String? = null
    var title: String? = null
    var itemsCollection: CollectionRailFragment.ItemsCollection? = null

    while (true) {
      // The branch is chosen by position in RESPONSE_NAMES, so JSON key order does not matter, and
      // a repeated key keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> itemsCollection = ItemsCollectionAdapter2.obj().nullable().fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }

    return CollectionRailFragment(id, title, itemsCollection)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CollectionRailFragment):
      Unit {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Emits name/value pairs into an object the caller has already opened; toJson relies on this as
   * well, and the name order follows RESPONSE_NAMES.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CollectionRailFragment): Unit {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("itemsCollection")
    ItemsCollectionAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.itemsCollection)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "id",
    "title",
    "itemsCollection",
  )
}
