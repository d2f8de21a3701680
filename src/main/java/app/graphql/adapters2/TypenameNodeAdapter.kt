/*
 * Builds NextFilmQuery.GuildTorchesSelectionNextTorchFilm in two passes: it scans the object once
 * for __typename, rewinds, and then lets TorchFragmentAdapter read the whole object again for the
 * fragment. The rewind works only if the caller passes in a buffered reader. Serialization writes
 * __typename and then the fragment's fields into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.NextFilmQuery

object TypenameNodeAdapter : Adapter<NextFilmQuery.GuildTorchesSelectionNextTorchFilm> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextFilmQuery.GuildTorchesSelectionNextTorchFilm {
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
    return NextFilmQuery.GuildTorchesSelectionNextTorchFilm(
      __typename = typename ?: missingField(reader, "__typename"),
      torchFragment = torchFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextFilmQuery.GuildTorchesSelectionNextTorchFilm) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, which matches how fromJson reads
    // both passes from one object.
    TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
  }
}
