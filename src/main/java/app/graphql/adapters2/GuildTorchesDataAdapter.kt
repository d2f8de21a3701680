/*
 * Maps the top-level data of GuildLandingFederationDataQuery to and from JSON. fromJson walks the
 * object key by key and hands each of the three fields to a composed adapter: TorchTotalsAdapter
 * for the selection totals, and ProjectInfoAdapter and MediaItemAdapter for the two lists. It then
 * builds Data from whatever it found. toJson writes the same three keys in a fixed order with the
 * same composed adapters.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildLandingFederationDataQuery

object GuildTorchesDataAdapter : Adapter<GuildLandingFederationDataQuery.Data> {
  /**
   * The order here matters: selectName returns indexes into this list, and the when branches below
   * depend on 0, 1 and 2 meaning these keys in this order.
   */
  val RESPONSE_NAMES = listOf("guildTorchesSelection", "guildUpdates", "guildUserWatchLaterTorches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingFederationDataQuery.Data {
    var guildTorchesSelection: GuildLandingFederationDataQuery.GuildTorchesSelection? = null
    var guildUpdates: List<GuildLandingFederationDataQuery.GuildUpdate?>? = null
    var guildUserWatchLaterTorches: List<GuildLandingFederationDataQuery.GuildUserWatchLaterTorch>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> guildTorchesSelection = TorchTotalsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The outer nullable allows a null list and the inner nullable allows null elements, which
        // matches List<GuildUpdate?>?.
        1 -> guildUpdates = ProjectInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // There is no inner nullable here, so each element must be an object, while the list
        // itself may be null.
        2 -> guildUserWatchLaterTorches = MediaItemAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GuildLandingFederationDataQuery.Data(
            guildTorchesSelection = guildTorchesSelection,
            guildUpdates = guildUpdates,
            guildUserWatchLaterTorches = guildUserWatchLaterTorches
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingFederationDataQuery.Data) {
    writer.name("guildTorchesSelection")
    TorchTotalsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guildTorchesSelection)
    writer.name("guildUpdates")
    ProjectInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.guildUpdates)
    writer.name("guildUserWatchLaterTorches")
    MediaItemAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.guildUserWatchLaterTorches)
  }
}
