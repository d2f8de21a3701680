package app.graphql.adapters

import app.graphql.FruxDataQuery
import ng.b_2
import ng.y_2
import rg.g_2

public object ContextInputWriter {
  /**
   * Always writes id, locale and preview, in that order, whatever their values.
   */
  public fun write(
    writer: g_2,
    value: FruxDataQuery,
    customScalarAdapters: y_2,
    rootKey: Boolean,
  ) {
    writer.u1("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.u1("locale")
    b_2.a.b(writer, customScalarAdapters, value.locale)
    writer.u1("preview")
    b_2.f.b(writer, customScalarAdapters, value.preview)
  }
}
