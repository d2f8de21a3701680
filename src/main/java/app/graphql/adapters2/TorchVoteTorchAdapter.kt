package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchDetailsQuery.TorchVoteTorch
import app.graphql3.TorchDetailsQuery.TorchVoteTorch2

object TorchVoteTorchAdapter : Adapter<TorchVoteTorch2> {
  val RESPONSE_NAMES: List<String> = listOf("torchVoteTorch")

  /**
   * torchVoteTorch may be absent, and TorchVoteTorch2 then holds null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchVoteTorch2 {
    var _torchVoteTorch: TorchVoteTorch? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _torchVoteTorch = TorchVoteDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TorchVoteTorch2(
      torchVoteTorch = _torchVoteTorch
    )
  }

  override fun b(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TorchVoteTorch2
  ) {
    writer.name("torchVoteTorch")
    // This is the same adapter chain as the read side, so a written value reads back unchanged.
    TorchVoteDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.torchVoteTorch)
  }
}
