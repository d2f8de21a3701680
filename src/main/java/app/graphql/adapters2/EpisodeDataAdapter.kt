package app.graphql.adapters2

import app.fragments.EpisodeFragmentAdapter
import app.graphql3.EpisodeByGuidQuery

object EpisodeDataAdapter : ng.a_2<EpisodeByGuidQuery.Episode> {
   /**
    * Reads __typename, then reads the same object again with EpisodeFragmentAdapter. The Episode
    * holds both the type name and the fragment.
    */
   override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): EpisodeByGuidQuery.Episode {
      var __typename: String? = null
      while (true) {
         // An index of 0 means "__typename"; any other result ends the loop.
         when (reader.f1(RESPONSE_NAMES)) {
            0 -> __typename = ng.b_2.a.a(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.n()
      val episodeFragment = EpisodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The fallback call runs only when no __typename was read.
      return EpisodeByGuidQuery.Episode(__typename ?: ng.f_2.a(reader, "__typename"), episodeFragment)
   }

   override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: EpisodeByGuidQuery.Episode) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: rg.g_2,
         customScalarAdapters: ng.y_2,
         value: EpisodeByGuidQuery.Episode,
   ) {
      writer.u1("__typename")
      ng.b_2.a.b(writer, customScalarAdapters, value.__typename)
      EpisodeFragmentAdapter.writeTo(writer, customScalarAdapters, value.episodeFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}
