package app.graphql.adapters2

import app.graphql3.GuildLandingFederationDataQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

object GuildTorchesDataAdapter : Adapter<GuildLandingFederationDataQuery.Data> {
  /**
   * Indices 0, 1 and 2 of this list select the three when branches below, so keep the list and the
   * branches in the same order.
   */
  val RESPONSE_NAMES = listOf("guildTorchesSelection", "guildUpdates", "guildUserWatchLaterTorches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingFederationDataQuery.Data {
    var guildTorchesSelection: GuildLandingFederationDataQuery.GuildTorchesSelection? = null
    var guildUpdates: List<GuildLandingFederationDataQuery.GuildUpdate?>? = null
    var guildUserWatchLaterTorches: List<GuildLandingFederationDataQuery.Thumbnail_image?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> guildTorchesSelection = Adapters.nullable(Adapters.obj(TorchTotalsAdapter)).fromJson(reader, customScalarAdapters)
        // There are two levels of null here: the list itself may be null, and so may each entry.
        // For example, {"guildUpdates": [null, {...}]} gives a two-element list whose first item
        // is null.
        1 -> guildUpdates = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProjectInfoAdapter)))).fromJson(reader, customScalarAdapters)
        // This uses the same nesting as guildUpdates, with MediaItemAdapter reading each non-null
        // entry.
        2 -> guildUserWatchLaterTorches = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MediaItemAdapter)))).fromJson(reader, customScalarAdapters)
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
    // All three keys are written in list order, including the null ones.
    Adapters.nullable(Adapters.obj(TorchTotalsAdapter)).toJson(writer, customScalarAdapters, value.guildTorchesSelection)
    writer.name("guildUpdates")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProjectInfoAdapter)))).toJson(writer, customScalarAdapters, value.guildUpdates)
    writer.name("guildUserWatchLaterTorches")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MediaItemAdapter)))).toJson(writer, customScalarAdapters, value.guildUserWatchLaterTorches)
  }
}
