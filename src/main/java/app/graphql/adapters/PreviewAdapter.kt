package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import ng.b_2
import ng.y_2
import rg.g_2

object PreviewAdapter {
  fun serializeVariables(writer: g_2, value: SupportedLocalesQuery, customScalarAdapters: y_2,
      withDefaultValues: Boolean) {
    // The preview field name is written on every call, before its value.
    writer.u1("preview")
    b_2.f.b(writer, customScalarAdapters, value.preview)
  }
}
