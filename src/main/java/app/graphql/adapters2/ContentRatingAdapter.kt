package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ContentRatingAdapter : a_2<AllProjectsQuery.Metadata> {
  val RESPONSE_NAMES = listOf("contentRating", "genres")

  /**
   * Both fields are optional and stay null when absent.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): AllProjectsQuery.Metadata {
    var contentRating: String? = null
    var genres: List<String?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> contentRating = b_2.i.a(reader, customScalarAdapters)
        // The declared type List<String?>? allows a null list and also null entries inside it.
        1 -> genres = b_2.b(b_2.a(b_2.i)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.Metadata(contentRating, genres)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: AllProjectsQuery.Metadata) {
    writer.u1("contentRating")
    b_2.i.b(writer, customScalarAdapters, value.contentRating)
    writer.u1("genres")
    b_2.b(b_2.a(b_2.i)).b(writer, customScalarAdapters, value.genres)
  }
}
