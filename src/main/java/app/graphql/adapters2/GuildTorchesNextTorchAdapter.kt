package app.graphql.adapters2

import app.graphql3.NextTorchQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object GuildTorchesNextTorchAdapter : a_2<NextTorchQuery.NextTorchData> {
  val RESPONSE_NAMES: List<String> = listOf("guildTorchesSelectionNextTorch")

  /**
   * The selection key may be missing, and NextTorchData then carries a null selection.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2):
          NextTorchQuery.NextTorchData {
    var _selection: NextTorchQuery.NextTorchSelection? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _selection = b_2.b(b_2.c(TorchVoteTypenameAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return NextTorchQuery.NextTorchData(
      selection = _selection
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: NextTorchQuery.NextTorchData
  ) {
    // This key must equal the RESPONSE_NAMES entry, or a written value will not read back.
    writer.u1("guildTorchesSelectionNextTorch")
    b_2.b(b_2.c(TorchVoteTypenameAdapter, true)).b(writer, customScalarAdapters, value.selection)
  }
}
