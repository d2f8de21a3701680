package app.graphql.adapters2

import app.graphql3.TorchDetailsQuery
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object TorchIdVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: TorchDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    optimistic: Boolean,
  ) {
    // torchId is written with the non-null StringAdapter, so the variable always holds a string.
    writer.name("torchId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
  }
}
