package app.graphql.adapters2

import app.graphql3.TorchVoteStateQuery
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object TorchIdInputAdapter {
    /**
     * Writes torchId as a required string, so the key is always sent.
     */
    fun writeTorchId(writer: JsonWriter, value: TorchVoteStateQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("torchId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
    }
}
