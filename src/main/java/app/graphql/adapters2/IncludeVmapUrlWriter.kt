package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import ng.b_2
import ng.y_2
import rg.g_2

object IncludeVmapUrlWriter {
  fun writeIncludeVmapUrl(
    writer: g_2,
    value: RecommendationsQuery,
    customScalarAdapters: y_2,
    withDefaultValues: Boolean
  ) {
    // Writes the single variable "includeVmapUrl", name first, then its value.
    writer.u1("includeVmapUrl")
    b_2.f.b(writer, customScalarAdapters, value.includeVmapUrl)
  }
}
