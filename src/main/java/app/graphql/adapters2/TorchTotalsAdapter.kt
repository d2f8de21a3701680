/*
 * Handles the guild torch-selection totals for GuildLandingFederationDataQuery, which are four
 * nullable integers. GuildTorchesDataAdapter reaches this adapter through obj().nullable() for its
 * guildTorchesSelection key. Each read or write here covers only the fields inside that object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildLandingFederationDataQuery

object TorchTotalsAdapter : Adapter<GuildLandingFederationDataQuery.GuildTorchesSelection> {
  /**
   * Indexes 0 to 3 in this list line up with the four when branches. Adding or reordering a name
   * means changing the matching branch number too.
   */
  val RESPONSE_NAMES = listOf("totalFilms", "totalKidsFilms", "totalKidsTorches", "totalTorches")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingFederationDataQuery.GuildTorchesSelection {
    var totalFilms: Int? = null
    var totalKidsFilms: Int? = null
    var totalKidsTorches: Int? = null
    var totalTorches: Int? = null

    while (true) {
      // Example: {"totalTorches": 5, "totalFilms": 2} sets totalFilms = 2 (index 0) and
      // totalTorches = 5 (index 3) and leaves both kids counts null, whatever order the keys come
      // in.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> totalFilms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> totalKidsFilms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> totalKidsTorches = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> totalTorches = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GuildLandingFederationDataQuery.GuildTorchesSelection(
            totalFilms = totalFilms,
            totalKidsFilms = totalKidsFilms,
            totalKidsTorches = totalKidsTorches,
            totalTorches = totalTorches
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingFederationDataQuery.GuildTorchesSelection) {
    writer.name("totalFilms")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalFilms)
    writer.name("totalKidsFilms")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalKidsFilms)
    writer.name("totalKidsTorches")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalKidsTorches)
    writer.name("totalTorches")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalTorches)
  }
}
