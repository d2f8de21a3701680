/*
 * Reads and writes the data of NextKidsTorchQuery, whose single field
 * guildTorchesSelectionNextTorchKids may be null. A missing key and an explicit JSON null both
 * leave that field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.NextKidsTorchQuery.Data
import app.graphql3.NextKidsTorchQuery.GuildTorchesSelectionNextTorchKids

object GuildTorchesKidsAdapter : Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _selection: GuildTorchesSelectionNextTorchKids? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before TypenameAdapter reads it. TypenameAdapter
        // needs this for its rewind, which reads the same object a second time for the fragment.
        0 -> _selection = TypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      guildTorchesSelectionNextTorchKids = _selection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("guildTorchesSelectionNextTorchKids")
    TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.guildTorchesSelectionNextTorchKids)
  }

  val RESPONSE_NAMES: List<String> = listOf("guildTorchesSelectionNextTorchKids")
}
