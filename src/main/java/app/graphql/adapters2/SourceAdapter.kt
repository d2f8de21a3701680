package app.graphql.adapters2

import app.graphql3.EpisodeSourceUrlQuery.Episode
import app.graphql3.EpisodeSourceUrlQuery.Source
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object SourceAdapter : a_2<Episode> {
  val RESPONSE_NAMES: List<String> = listOf("source")

  /**
   * Every index other than 0 ends the loop, and that index comes from the position in
   * RESPONSE_NAMES, so "source" must stay first.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): Episode {
    var _source: Source? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _source = b_2.b(b_2.d(UrlAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Episode(
      source = _source
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: Episode
  ) {
    writer.u1("source")
    b_2.b(b_2.d(UrlAdapter, false)).b(writer, customScalarAdapters, value.source)
  }
}
