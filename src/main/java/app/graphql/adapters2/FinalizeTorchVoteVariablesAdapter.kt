package app.graphql.adapters2

import app.graphql3.FinalizeTorchVoteMutation
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object FinalizeTorchVoteVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: FinalizeTorchVoteMutation,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    // This is the mutation's only variable. torchId goes out as a non-null string under that key.
    writer.name("torchId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
  }
}
