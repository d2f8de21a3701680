package app.graphql.adapters2

import app.graphql3.TorchDetailsQuery.TorchVoteTorch
import app.graphql3.TorchDetailsQuery.TorchVoteTorch2
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object TorchVoteTorchAdapter : a_2<TorchVoteTorch2> {
  val RESPONSE_NAMES: List<String> = listOf("torchVoteTorch")

  /**
   * torchVoteTorch may be absent, and TorchVoteTorch2 then holds null.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): TorchVoteTorch2 {
    var _torchVoteTorch: TorchVoteTorch? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _torchVoteTorch = b_2.b(b_2.c(TorchVoteDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return TorchVoteTorch2(
      torchVoteTorch = _torchVoteTorch
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: TorchVoteTorch2
  ) {
    writer.u1("torchVoteTorch")
    // This is the same adapter chain as the read side, so a written value reads back unchanged.
    b_2.b(b_2.c(TorchVoteDataAdapter, true)).b(writer, customScalarAdapters, value.torchVoteTorch)
  }
}
