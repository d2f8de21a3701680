package app.graphql.adapters2

import app.graphql3.EpisodeSourceUrlQuery.Source
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object UrlAdapter : a_2<Source> {
  val RESPONSE_NAMES: List<String> = listOf("url")

  /**
   * url is optional. An object without it still yields a Source, with url null rather than
   * rejected.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): Source {
    var _url: String? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _url = b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Source(
      url = _url
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: Source
  ) {
    writer.u1("url")
    b_2.i.b(writer, customScalarAdapters, value.url)
  }
}
