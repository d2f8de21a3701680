package app.graphql.adapters2

import app.graphql3.NextKidsFilmQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object GuildTorchesSelectionAdapter : a_2<NextKidsFilmQuery.NextKidsFilmData> {
  val RESPONSE_NAMES = listOf("guildTorchesSelectionNextTorchKidsFilm")

  override fun a(reader: f_2, customScalarAdapters: y_2): NextKidsFilmQuery.NextKidsFilmData {
    var selection: NextKidsFilmQuery.NextKidsFilmSelection? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // The true flag and wrapper chain match the writer. TypenameOnlyAdapter passes the whole
        // object on to its fragment adapter, so the selection carries both typename and fragments.
        0 -> selection = b_2.b(b_2.c(TypenameOnlyAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return NextKidsFilmQuery.NextKidsFilmData(selection)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: NextKidsFilmQuery.NextKidsFilmData) {
    writer.u1("guildTorchesSelectionNextTorchKidsFilm")
    b_2.b(b_2.c(TypenameOnlyAdapter, true)).b(writer, customScalarAdapters, value.nextKidsFilmSelection)
  }
}
