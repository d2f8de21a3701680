/*
 * Reads and writes SubmitVoteMutation.Data, whose only field is the nullable submitVote boolean. A
 * missing or null submitVote gives Data(null), and toJson writes the key even when the value is
 * null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.SubmitVoteMutation

object SubmitVoteAdapter : Adapter<SubmitVoteMutation.Data> {
  val RESPONSE_NAMES = listOf("submitVote")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitVoteMutation.Data {
    var submitVote: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> submitVote = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubmitVoteMutation.Data(submitVote)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitVoteMutation.Data) {
    writer.name("submitVote")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.submitVote)
  }
}
