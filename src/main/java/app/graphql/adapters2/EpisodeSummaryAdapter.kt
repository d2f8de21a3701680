package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object EpisodeSummaryAdapter : ng.a_2<RecommendationsQuery.Episode> {
   /**
    * Ten fields are read by index into locals. Any field missing from the response stays null in
    * the Episode, and fields may arrive in any order.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): RecommendationsQuery.Episode {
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
      while (true) {
         // Each branch number is the field's position in RESPONSE_NAMES. Reordering that list
         // without renumbering these branches would put values into the wrong locals.
         when (reader.f1(RESPONSE_NAMES)) {
            0 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
            1 -> seasonNumber = ng.b_2.k.a(reader, customScalarAdapters)
            2 -> episodeNumber = ng.b_2.k.a(reader, customScalarAdapters)
            3 -> name = ng.b_2.i.a(reader, customScalarAdapters)
            4 -> subtitle = ng.b_2.i.a(reader, customScalarAdapters)
            // posterLandscapeCloudinaryPath uses a different adapter from the other string fields
            // (guid, name, subtitle, vmapUrl).
            5 -> posterLandscapeCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
            // releaseDate is a Timestamp, decoded through ScalarAdapters.scalarAdapter.
            6 -> releaseDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
            7 -> vmapUrl = ng.b_2.i.a(reader, customScalarAdapters)
            8 -> source = ng.b_2.b(ng.b_2.d(DurationAdapter, false, 1, null)).a(reader, customScalarAdapters)
            9 -> watchPosition =
                  ng.b_2.b(ng.b_2.d(PositionAdapter, false, 1, null)).a(reader, customScalarAdapters)
            else -> break
         }
      }
      // Arguments are passed by position, so this order must follow the Episode constructor.
      return RecommendationsQuery.Episode(
            guid, seasonNumber, episodeNumber, name, subtitle, posterLandscapeCloudinaryPath, releaseDate, vmapUrl,
            source, watchPosition)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: RecommendationsQuery.Episode) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: RecommendationsQuery.Episode,
   ) {
      // Fields are written in RESPONSE_NAMES order, each with the same adapter used to read it.
      writer.u1("guid")
      ng.b_2.i.b(writer, customScalarAdapters, value.guid)
      writer.u1("seasonNumber")
      ng.b_2.k.b(writer, customScalarAdapters, value.seasonNumber)
      writer.u1("episodeNumber")
      ng.b_2.k.b(writer, customScalarAdapters, value.episodeNumber)
      writer.u1("name")
      ng.b_2.i.b(writer, customScalarAdapters, value.name)
      writer.u1("subtitle")
      ng.b_2.i.b(writer, customScalarAdapters, value.subtitle)
      writer.u1("posterLandscapeCloudinaryPath")
      ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.posterLandscapeCloudinaryPath)
      writer.u1("releaseDate")
      ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.releaseDate)
      writer.u1("vmapUrl")
      ng.b_2.i.b(writer, customScalarAdapters, value.vmapUrl)
      writer.u1("source")
      ng.b_2.b(ng.b_2.d(DurationAdapter, false, 1, null)).b(writer, customScalarAdapters, value.source)
      writer.u1("watchPosition")
      ng.b_2.b(ng.b_2.d(PositionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.watchPosition)
   }

   val RESPONSE_NAMES = listOf("guid", "seasonNumber", "episodeNumber", "name", "subtitle", "posterLandscapeCloudinaryPath", "releaseDate", "vmapUrl", "source", "watchPosition")
}
