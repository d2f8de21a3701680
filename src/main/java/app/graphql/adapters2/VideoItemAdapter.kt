package app.graphql.adapters2

import app.graphql3.EpisodeScenesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes a Moment with seven optional fields. Any field that never appears in the input
 * stays null in the result.
 */
object VideoItemAdapter : a_2<EpisodeScenesQuery.Moment> {
  val RESPONSE_NAMES = listOf("id", "title", "thumbnail", "startTime", "endTime", "favorite", "myReactionCount")

  override fun a(reader: f_2, customScalarAdapters: y_2): EpisodeScenesQuery.Moment {
    var id: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var startTime: Double? = null
    var endTime: Double? = null
    var favorite: Boolean? = null
    var myReactionCount: Int? = null
    while (true) {
      // Each branch number is the field's position in RESPONSE_NAMES; for example, 3 is
      // "startTime", the fourth name. Reordering the list without renumbering the branches would
      // store values in the wrong fields.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = b_2.i.a(reader, customScalarAdapters)
        1 -> title = b_2.i.a(reader, customScalarAdapters)
        2 -> thumbnail = b_2.i.a(reader, customScalarAdapters)
        3 -> startTime = b_2.j.a(reader, customScalarAdapters)
        4 -> endTime = b_2.j.a(reader, customScalarAdapters)
        5 -> favorite = b_2.l.a(reader, customScalarAdapters)
        6 -> myReactionCount = b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return EpisodeScenesQuery.Moment(id, title, thumbnail, startTime, endTime, favorite, myReactionCount)
  }

  /**
   * Names are written in the same order as RESPONSE_NAMES, each immediately followed by its value.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: EpisodeScenesQuery.Moment) {
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("title")
    b_2.i.b(writer, customScalarAdapters, value.title)
    writer.u1("thumbnail")
    b_2.i.b(writer, customScalarAdapters, value.thumbnail)
    writer.u1("startTime")
    b_2.j.b(writer, customScalarAdapters, value.startTime)
    writer.u1("endTime")
    b_2.j.b(writer, customScalarAdapters, value.endTime)
    writer.u1("favorite")
    b_2.l.b(writer, customScalarAdapters, value.favorite)
    writer.u1("myReactionCount")
    b_2.k.b(writer, customScalarAdapters, value.myReactionCount)
  }
}
