package app.graphql.adapters2

import app.graphql3.SubmitVoteMutation
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Single Boolean result of the mutation. An absent "submitVote" gives a Data holding null.
 */
object SubmitVoteAdapter : a_2<SubmitVoteMutation.Data> {
  val RESPONSE_NAMES = listOf("submitVote")

  override fun a(reader: f_2, customScalarAdapters: y_2): SubmitVoteMutation.Data {
    var submitVote: Boolean? = null
    while (true) {
      // Any result other than 0 ends the loop.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> submitVote = b_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubmitVoteMutation.Data(submitVote)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: SubmitVoteMutation.Data) {
    writer.u1("submitVote")
    b_2.l.b(writer, customScalarAdapters, value.submitVote)
  }
}
