/*
 * Converts IapScreenDataQuery.MetadataCollection to and from a JSON object whose one required
 * field, "items", is a list of nullable objects, each handed to TypedNodeAdapter. fromJson reads
 * the object's names until selectName stops matching, then fails through missingField if "items"
 * never appeared. toJson writes only the name and the list, so the caller must already have the
 * surrounding object open.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GroupItemsAdapter2 : Adapter<IapScreenDataQuery.MetadataCollection> {
  /**
   * A name's position in this list is the index selectName returns, so branch 0 in fromJson is
   * "items".
   */
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IapScreenDataQuery.MetadataCollection {
    var _items: List<IapScreenDataQuery.MetadataFragmentItem?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element before TypedNodeAdapter reads it, and null elements stay
        // null in the list; if "items" appears twice, the later list replaces the earlier one.
        0 -> _items = TypedNodeAdapter.obj(true).nullable().list().fromJson(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    return IapScreenDataQuery.MetadataCollection(
      items = _items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.MetadataCollection) {
    writeGroupItems(writer, customScalarAdapters, value)
  }

  fun writeGroupItems(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.MetadataCollection) {
    writer.name("items")
    // Uses the same wrapper chain as fromJson, so a list written here reads back through this
    // adapter.
    TypedNodeAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters,
        value.items)
  }
}
