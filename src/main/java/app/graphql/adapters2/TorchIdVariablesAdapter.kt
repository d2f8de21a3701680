/*
 * Writes TorchDetailsQuery's torchId variable as a non-null string named "torchId", and leaves the
 * braces of the enclosing object to the caller.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchDetailsQuery

object TorchIdVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: TorchDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    writer.name("torchId")
    StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
  }
}
