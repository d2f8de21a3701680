package app.graphql.adapters2

import app.graphql3.EpisodeScenesQuery
import ng.b_2
import ng.y_2
import rg.g_2

object GuidWriter {
  fun writeGuid(
    writer: g_2,
    value: EpisodeScenesQuery,
    customScalarAdapters: y_2,
    withDefaultValues: Boolean
  ) {
    // Writes the single variable "guid", name first, then its value.
    writer.u1("guid")
    b_2.a.b(writer, customScalarAdapters, value.guid)
  }
}
