/*
 * Converts TheaterScreenSetQuery.HeroMetadataV2Collection, the value that RailsAndHeroAdapter
 * reads for "heroMetadataV2Collection". Its required "items" list holds nullable FeaturedItem
 * objects, each buffered with obj(true) and decoded by TypedRailItemAdapter. The write path emits
 * the same list through the same wrapper chain.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LinkedItemsAdapter : Adapter<TheaterScreenSetQuery.HeroMetadataV2Collection> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TheaterScreenSetQuery.HeroMetadataV2Collection {
    var _items: List<TheaterScreenSetQuery.FeaturedItem?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "items" repeats within the object, the last list read replaces the earlier one.
        0 -> _items = TypedRailItemAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws when no "items" key was seen, so a returned collection never lacks its
    // list.
    return TheaterScreenSetQuery.HeroMetadataV2Collection(
      items = _items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TheaterScreenSetQuery.HeroMetadataV2Collection) {
    writeLinkedItems(writer, customScalarAdapters, value)
  }

  fun writeLinkedItems(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TheaterScreenSetQuery.HeroMetadataV2Collection) {
    writer.name("items")
    // The wrapper order matches fromJson, so output written here can be read back by this adapter.
    TypedRailItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters,
        value.items)
  }
}
