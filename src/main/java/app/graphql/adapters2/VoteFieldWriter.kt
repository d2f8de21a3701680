package app.graphql.adapters2

import app.graphql3.SubmitVoteMutation
import ng.b_2
import ng.s0_2
import ng.y_2
import rg.g_2
import graphql.adapters.TorchInputAdapter

object VoteFieldWriter {

  fun writeVote(
    writer: g_2,
    value: SubmitVoteMutation,
    customScalarAdapters: y_2,
    withDefaults: Boolean
  ) {
    // Only a present optional is written out
    if (value.vote is s0_2.c_2) {
      writer.u1("vote")
      // value.vote is passed as the optional itself, not its content.
      b_2.e(b_2.b(b_2.d(TorchInputAdapter.instance, false))).d(writer, customScalarAdapters, value.vote)
    }
  }
}
