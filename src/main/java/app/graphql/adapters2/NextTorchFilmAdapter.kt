/*
 * Reads and writes the top-level data of NextFilmQuery, whose single optional field holds the next
 * torch film. That object goes through TypenameNodeAdapter wrapped by obj(true), so it is buffered
 * whole before TypenameNodeAdapter reads it. nullable() lets the field be null or absent.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.NextFilmQuery

object NextTorchFilmAdapter : Adapter<NextFilmQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "guildTorchesSelectionNextTorchFilm"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextFilmQuery.Data {
        var _guildTorchesSelectionNextTorchFilm: NextFilmQuery.GuildTorchesSelectionNextTorchFilm? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering allows the inner adapter to rewind over the same object, which the
                // streaming obj() would not.
                0 -> _guildTorchesSelectionNextTorchFilm =
                    TypenameNodeAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return NextFilmQuery.Data(
            guildTorchesSelectionNextTorchFilm = _guildTorchesSelectionNextTorchFilm,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextFilmQuery.Data) {
        writer.name("guildTorchesSelectionNextTorchFilm")
        TypenameNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.guildTorchesSelectionNextTorchFilm)
    }
}
