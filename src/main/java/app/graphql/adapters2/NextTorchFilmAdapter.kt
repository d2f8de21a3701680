package app.graphql.adapters2

import app.graphql3.NextFilmQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object NextTorchFilmAdapter : a_2<NextFilmQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "guildTorchesSelectionNextTorchFilm"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): NextFilmQuery.Data {
        var _guildTorchesSelectionNextTorchFilm: NextFilmQuery.GuildTorchesSelectionNextTorchFilm? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _guildTorchesSelectionNextTorchFilm =
                    b_2.b(b_2.c(TypenameNodeAdapter, true)).a(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        // If the key never arrives, Data is returned with a null film.
        return NextFilmQuery.Data(
            guildTorchesSelectionNextTorchFilm = _guildTorchesSelectionNextTorchFilm,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: NextFilmQuery.Data) {
        writer.u1("guildTorchesSelectionNextTorchFilm")
        b_2.b(b_2.c(TypenameNodeAdapter, true)).b(writer, customScalarAdapters,
          value.guildTorchesSelectionNextTorchFilm)
    }
}
