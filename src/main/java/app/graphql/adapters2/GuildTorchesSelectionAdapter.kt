/*
 * Converts NextKidsFilmQuery.Data to and from JSON through its one field,
 * guildTorchesSelectionNextTorchKidsFilm, handing the nested object to TypenameOnlyAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.NextKidsFilmQuery

object GuildTorchesSelectionAdapter : Adapter<NextKidsFilmQuery.Data> {
  val RESPONSE_NAMES = listOf("guildTorchesSelectionNextTorchKidsFilm")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextKidsFilmQuery.Data {
    var selection: NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) is the buffered form, which TypenameOnlyAdapter needs because its fromJson
        // rewinds the reader to read the same object a second time; nullable() turns a JSON null
        // into a null selection.
        0 -> selection = TypenameOnlyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NextKidsFilmQuery.Data(selection)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextKidsFilmQuery.Data) {
    writer.name("guildTorchesSelectionNextTorchKidsFilm")
    TypenameOnlyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.guildTorchesSelectionNextTorchKidsFilm)
  }
}
