package app.graphql.adapters2

import app.graphql3.EpisodeSourceUrlQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Wraps the single "episode" field, which stays null when absent.
 */
object EpisodeAdapter2 : a_2<EpisodeSourceUrlQuery.Data> {
  val RESPONSE_NAMES = listOf("episode")

  override fun a(reader: f_2, customScalarAdapters: y_2): EpisodeSourceUrlQuery.Data {
    var episode: EpisodeSourceUrlQuery.Episode? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Keep this wrapper chain around SourceAdapter identical to the one in the writer.
        0 -> episode = b_2.b(b_2.c(SourceAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return EpisodeSourceUrlQuery.Data(episode)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: EpisodeSourceUrlQuery.Data) {
    writer.u1("episode")
    b_2.b(b_2.c(SourceAdapter, false)).b(writer, customScalarAdapters, value.episode)
  }
}
