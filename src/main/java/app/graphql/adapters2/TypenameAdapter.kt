/*
 * Reads and writes one guildTorchesSelectionNextTorchKids object as a __typename plus a
 * TorchFragment built from the same JSON object. fromJson reads __typename, rewinds and lets
 * TorchFragmentAdapter read the object again. toJson writes __typename and then the fragment's
 * keys into that same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.NextKidsTorchQuery.GuildTorchesSelectionNextTorchKids
import app.fragments.TorchFragmentAdapter

object TypenameAdapter : Adapter<GuildTorchesSelectionNextTorchKids> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildTorchesSelectionNextTorchKids {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    // Going back needs a reader that can rewind, which GuildTorchesKidsAdapter arranges with
    // obj(true). The __typename check below runs only after the fragment has been read.
    val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
    return GuildTorchesSelectionNextTorchKids(
      __typename = _typename ?: missingField(reader, "__typename"),
      torchFragment = torchFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GuildTorchesSelectionNextTorchKids
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
  }
}
