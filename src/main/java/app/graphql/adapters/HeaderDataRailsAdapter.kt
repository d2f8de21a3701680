/*
 * Reads and writes GuildLandingScreenQuery.Item as an object with two optional members.
 * TextFieldsAdapter handles headerData and ItemListAdapter handles railsCollection. The keys may
 * arrive in either order, and the loop stops at the first selectName result that is not 0 or 1.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [GuildLandingScreenQuery.Item].
 */
object HeaderDataRailsAdapter : Adapter<GuildLandingScreenQuery.Item> {
  val RESPONSE_NAMES =
    listOf("headerData", "railsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.Item {
    var headerData: GuildLandingScreenQuery.HeaderData? = null
    var railsCollection: GuildLandingScreenQuery.RailsCollection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> headerData = TextFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> railsCollection = ItemListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field has a missingField check, so an absent key gives null, the same as an explicit
    // JSON null.
    return GuildLandingScreenQuery.Item(
      headerData = headerData,
      railsCollection = railsCollection
    )
  }

  /**
   * Both keys are written on every call, null values included, in RESPONSE_NAMES order. This
   * method opens and closes no object itself, so its caller must already have opened one.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Item) {
    writer.name("headerData")
    TextFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.headerData)

    writer.name("railsCollection")
    ItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.railsCollection)
  }
}
