/*
 * Converts TheaterScreenSetQuery.RailsAndHero, which holds two optional nested objects:
 * "railsCollection", handled by ItemsSetAdapter, and "heroMetadataV2Collection", handled by
 * LinkedItemsAdapter. fromJson fills whichever keys appear, in any order. toJson writes both names
 * in list order and writes a JSON null for a null value.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object RailsAndHeroAdapter : Adapter<TheaterScreenSetQuery.RailsAndHero> {
  /**
   * Index 0 and index 1 correspond to the when branches in fromJson and to the write order in
   * writeRailsAndHero.
   */
  val RESPONSE_NAMES = listOf("railsCollection", "heroMetadataV2Collection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TheaterScreenSetQuery.RailsAndHero {
    var _railsCollection: TheaterScreenSetQuery.RailsCollection? = null
    var _heroMetadataV2Collection: TheaterScreenSetQuery.HeroMetadataV2Collection? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _railsCollection = ItemsSetAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        // The nested object's required "items" list is checked inside LinkedItemsAdapter, so a
        // hero collection without it fails the whole parse.
        1 -> _heroMetadataV2Collection = LinkedItemsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    // Neither field is required: an object holding only "heroMetadataV2Collection" yields a
    // RailsAndHero whose railsCollection is null.
    return TheaterScreenSetQuery.RailsAndHero(
        railsCollection = _railsCollection,
        heroMetadataV2Collection = _heroMetadataV2Collection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.RailsAndHero) {
    writeRailsAndHero(writer, customScalarAdapters, value)
  }

  fun writeRailsAndHero(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TheaterScreenSetQuery.RailsAndHero) {
    writer.name("railsCollection")
    ItemsSetAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.railsCollection)
    writer.name("heroMetadataV2Collection")
    // When heroMetadataV2Collection is not null, LinkedItemsAdapter writes its "items" list inside
    // this nested object.
    LinkedItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.heroMetadataV2Collection)
  }
}
