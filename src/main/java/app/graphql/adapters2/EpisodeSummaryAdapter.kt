/*
 * Maps one recommended episode of RecommendationsQuery between JSON and
 * RecommendationsQuery.Episode field by field, with no fragment and no rewind. fromJson fills ten
 * locals as their keys arrive and builds the Episode once the loop stops. writeValue emits the
 * same ten keys in the same order. Every field is nullable, so keys absent from the response stay
 * null and nothing is reported missing.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object EpisodeSummaryAdapter : Adapter<RecommendationsQuery.Episode> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.Episode {
      var guid: String? = null
      var seasonNumber: Int? = null
      var episodeNumber: Int? = null
      var name: String? = null
      var subtitle: String? = null
      var posterLandscapeCloudinaryPath: String? = null
      var releaseDate: Timestamp? = null
      var vmapUrl: String? = null
      var source: RecommendationsQuery.Source? = null
      var watchPosition: RecommendationsQuery.WatchPosition? = null
      // selectName returns a key's position in RESPONSE_NAMES, so the when branches and that list
      // must keep the same order. For example, "releaseDate" is entry 6 and lands in branch 6.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            2 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // StringAdapter.nullable() reads the same way as NullableStringAdapter, giving null
            // for a JSON null.
            5 -> posterLandscapeCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
            // releaseDate is decoded into Timestamp by ScalarAdapters.scalarAdapter, wrapped in
            // nullable() so a JSON null gives null.
            6 -> releaseDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
            7 -> vmapUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // source and watchPosition are nested objects; obj() opens and closes each one around
            // DurationAdapter and PositionAdapter.
            8 -> source = DurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            9 -> watchPosition =
                  PositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The arguments are positional, so their order must follow the Episode constructor.
      return RecommendationsQuery.Episode(
            guid, seasonNumber, episodeNumber, name, subtitle, posterLandscapeCloudinaryPath, releaseDate, vmapUrl,
            source, watchPosition)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationsQuery.Episode) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: RecommendationsQuery.Episode,
   ) {
      // Only name/value pairs are written here; whoever wraps this adapter, such as obj(), opens
      // and closes the surrounding object.
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("episodeNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("posterLandscapeCloudinaryPath")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.posterLandscapeCloudinaryPath)
      writer.name("releaseDate")
      ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("vmapUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vmapUrl)
      writer.name("source")
      DurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("watchPosition")
      PositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.watchPosition)
   }

   val RESPONSE_NAMES = listOf("guid", "seasonNumber", "episodeNumber", "name", "subtitle", "posterLandscapeCloudinaryPath", "releaseDate", "vmapUrl", "source", "watchPosition")
}
