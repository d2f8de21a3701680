package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * The single "upNext" field stays null when absent.
 */
object UpNextAdapter : a_2<AllProjectsQuery.OnEpisode> {
  val RESPONSE_NAMES = listOf("upNext")

  override fun a(reader: f_2, customScalarAdapters: y_2): AllProjectsQuery.OnEpisode {
    var upNext: AllProjectsQuery.UpNext? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // The true flag and chain around TorchScoreDataAdapter must stay the same as in the
        // writer.
        0 -> upNext = b_2.b(b_2.c(TorchScoreDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.OnEpisode(upNext)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: AllProjectsQuery.OnEpisode) {
    writer.u1("upNext")
    b_2.b(b_2.c(TorchScoreDataAdapter, true)).b(writer, customScalarAdapters, value.upNext)
  }
}
