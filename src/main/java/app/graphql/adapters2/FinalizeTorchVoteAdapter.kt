/*
 * Converts the finalizeTorchVote mutation's response data between JSON and
 * FinalizeTorchVoteMutation.Data. It reads the single nullable boolean by key name and writes it
 * back under the same key.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.FinalizeTorchVoteMutation

object FinalizeTorchVoteAdapter : Adapter<FinalizeTorchVoteMutation.Data> {
  val RESPONSE_NAMES = listOf("finalizeTorchVote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinalizeTorchVoteMutation.Data {
    var finalizeTorchVote: Boolean? = null

    while (true) {
      // selectName gives the key's position in RESPONSE_NAMES, so 0 means finalizeTorchVote. Any
      // other result ends the loop, and a missing key leaves the value null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> finalizeTorchVote = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FinalizeTorchVoteMutation.Data(
            finalizeTorchVote = finalizeTorchVote
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalizeTorchVoteMutation.Data) {
    writer.name("finalizeTorchVote")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.finalizeTorchVote)
  }
}
