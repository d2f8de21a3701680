package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Either field may be absent from the input, and it is then null in the WatchPosition.
 */
object PositionAdapter : a_2<RecommendationsQuery.WatchPosition> {
  val RESPONSE_NAMES = listOf("position", "updatedAt")

  override fun a(reader: f_2, customScalarAdapters: y_2): RecommendationsQuery.WatchPosition {
    var position: Int? = null
    var updatedAt: Timestamp? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> position = b_2.k.a(reader, customScalarAdapters)
        // The writer below builds the same wrapped scalar adapter; change both together so reading
        // and writing stay in step.
        1 -> updatedAt = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return RecommendationsQuery.WatchPosition(position, updatedAt)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: RecommendationsQuery.WatchPosition) {
    writer.u1("position")
    b_2.k.b(writer, customScalarAdapters, value.position)
    writer.u1("updatedAt")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.updatedAt)
  }
}
