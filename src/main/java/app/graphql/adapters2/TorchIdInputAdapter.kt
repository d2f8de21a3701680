/*
 * Writes the required torchId variable of the vote state query as a single string entry named
 * "torchId" into an already open JSON object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchVoteStateQuery

object TorchIdInputAdapter {
    fun writeTorchId(writer: JsonWriter, value: TorchVoteStateQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("torchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
    }
}
