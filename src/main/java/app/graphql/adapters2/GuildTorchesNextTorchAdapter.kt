/*
 * Reads and writes the data of NextTorchQuery, a single nullable guildTorchesSelectionNextTorch
 * object handled by TorchVoteTypenameAdapter. If the key is absent, the field stays null, just as
 * it does for an explicit JSON null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.NextTorchQuery

object GuildTorchesNextTorchAdapter : Adapter<NextTorchQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("guildTorchesSelectionNextTorch")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          NextTorchQuery.Data {
    var _selection: NextTorchQuery.GuildTorchesSelectionNextTorch? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) asks for a buffered reader over the nested object before
        // TorchVoteTypenameAdapter sees it, and nullable() maps a JSON null to null.
        0 -> _selection = TorchVoteTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NextTorchQuery.Data(
      guildTorchesSelectionNextTorch = _selection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NextTorchQuery.Data
  ) {
    writer.name("guildTorchesSelectionNextTorch")
    TorchVoteTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.guildTorchesSelectionNextTorch)
  }
}
