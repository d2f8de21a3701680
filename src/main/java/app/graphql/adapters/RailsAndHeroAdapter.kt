package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object RailsAndHeroAdapter : a_2<TheaterScreenSetQuery.RailsAndHero> {
  /**
   * A name's position in this list is its branch number: 0 is railsCollection and 1 is
   * heroMetadataV2Collection.
   */
  val RESPONSE_NAMES = listOf("railsCollection", "heroMetadataV2Collection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      TheaterScreenSetQuery.RailsAndHero {
    var _railsCollection: TheaterScreenSetQuery.RailsCollection? = null
    var _heroMetadataV2Collection: TheaterScreenSetQuery.HeroMetadataV2Collection? = null

    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _railsCollection = b_2.b(b_2.d(ItemsSetAdapter)).a(reader,
            customScalarAdapters)

        1 -> _heroMetadataV2Collection = b_2.b(b_2.d(LinkedItemsAdapter)).a(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    // Both collections are optional, so either one stays null when absent. A repeated name
    // overwrites the earlier value.
    return TheaterScreenSetQuery.RailsAndHero(
        railsCollection = _railsCollection,
        heroMetadataV2Collection = _heroMetadataV2Collection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.RailsAndHero) {
    writeRailsAndHero(writer, customScalarAdapters, value)
  }

  fun writeRailsAndHero(writer: g_2, customScalarAdapters: y_2,
      value: TheaterScreenSetQuery.RailsAndHero) {
    // Names are written in list order, each one even when its value is null, using the same
    // adapter chains as the reader.
    writer.u1("railsCollection")
    b_2.b(b_2.d(ItemsSetAdapter)).b(writer, customScalarAdapters,
        value.railsCollection)
    writer.u1("heroMetadataV2Collection")
    b_2.b(b_2.d(LinkedItemsAdapter)).b(writer, customScalarAdapters,
        value.heroMetadataV2Collection)
  }
}
