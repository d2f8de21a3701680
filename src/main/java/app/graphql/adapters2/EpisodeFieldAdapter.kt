package app.graphql.adapters2

import app.graphql3.EpisodeByGuidQuery

object EpisodeFieldAdapter : ng.a_2<EpisodeByGuidQuery.Data> {
   /**
    * Builds the query's top-level Data. episode stays null when the response has no episode field.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): EpisodeByGuidQuery.Data {
      var episode: EpisodeByGuidQuery.Episode? = null
      while (true) {
         when (reader.f1(RESPONSE_NAMES)) {
            // The read chain here and the write chain below wrap EpisodeDataAdapter the same way.
            // Change both together.
            0 -> episode = ng.b_2.b(ng.b_2.c(EpisodeDataAdapter, true)).a(reader, customScalarAdapters)
            else -> break
         }
      }
      return EpisodeByGuidQuery.Data(episode)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: EpisodeByGuidQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: EpisodeByGuidQuery.Data,
   ) {
      writer.u1("episode")
      ng.b_2.b(ng.b_2.c(EpisodeDataAdapter, true)).b(writer, customScalarAdapters, value.episode)
   }

   val RESPONSE_NAMES = listOf("episode")
}
