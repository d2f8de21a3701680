/*
 * Writes the vote variable of SubmitVoteMutation into a JSON object through TorchInputAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.SubmitVoteMutation
import graphql.adapters.TorchInputAdapter

object VoteFieldWriter {

  fun writeVote(
    writer: JsonWriter,
    value: SubmitVoteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Only a present optional is written out
    if (value.vote is Optional.Present) {
      writer.name("vote")
      // Because nullable() sits inside present(), Optional.Present(null) writes "vote": null,
      // while Optional.Absent writes nothing.
      TorchInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.vote)
    }
  }
}
