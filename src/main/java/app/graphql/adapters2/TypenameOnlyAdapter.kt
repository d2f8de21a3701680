/*
 * Builds NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm in two passes: a scan for
 * __typename, then a rewind so TorchFragmentAdapter can read the same object from its start.
 * GuildTorchesSelectionAdapter calls it through obj(true), which gives it the buffered reader that
 * the rewind needs. toJson writes __typename and then the fragment's fields into one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.NextKidsFilmQuery

object TypenameOnlyAdapter : Adapter<NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // let the fragment read this object from its start
    reader.rewind()
    val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
    return NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm(
      __typename = typename ?: missingField(reader, "__typename"),
      torchFragment = torchFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextKidsFilmQuery.GuildTorchesSelectionNextTorchKidsFilm) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its own fields into the object already holding __typename, with no
    // nested wrapper.
    TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
  }
}
