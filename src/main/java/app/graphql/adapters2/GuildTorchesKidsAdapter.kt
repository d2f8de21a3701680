package app.graphql.adapters2

import app.graphql3.NextKidsTorchQuery.Data
import app.graphql3.NextKidsTorchQuery.NextKidsTorchSelection
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object GuildTorchesKidsAdapter : a_2<Data> {
  override fun a(reader: f_2, customScalarAdapters: y_2): Data {
    var _selection: NextKidsTorchSelection? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Index 0 matches the only entry in RESPONSE_NAMES, and any other index ends the loop.
        0 -> _selection = b_2.b(b_2.c(TypenameAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      selection = _selection
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: Data
  ) {
    writer.u1("guildTorchesSelectionNextTorchKids")
    b_2.b(b_2.c(TypenameAdapter, true)).b(writer, customScalarAdapters, value.selection)
  }

  /**
   * This is declared after the methods but is still set before a runs, because object properties
   * are initialized when the object is first used.
   */
  val RESPONSE_NAMES: List<String> = listOf("guildTorchesSelectionNextTorchKids")
}
