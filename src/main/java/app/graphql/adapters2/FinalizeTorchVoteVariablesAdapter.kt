/*
 * Writes the FinalizeTorchVoteMutation variables as JSON: only torchId, as a non-null string under
 * the "torchId" key. No object braces are written here.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.FinalizeTorchVoteMutation

object FinalizeTorchVoteVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: FinalizeTorchVoteMutation,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    writer.name("torchId")
    StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
  }
}
