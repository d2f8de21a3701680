/*
 * Reads and writes the data of TorchDetailsQuery, a single nullable torchVoteTorch object parsed
 * by TorchVoteDataAdapter. Without the key, the field is null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchDetailsQuery.TorchVoteTorch
import app.graphql3.TorchDetailsQuery.Data

object TorchVoteTorchAdapter : Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("torchVoteTorch")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _torchVoteTorch: TorchVoteTorch? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) gives TorchVoteDataAdapter a buffered reader over the nested object.
        0 -> _torchVoteTorch = TorchVoteDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      torchVoteTorch = _torchVoteTorch
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("torchVoteTorch")
    TorchVoteDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.torchVoteTorch)
  }
}
