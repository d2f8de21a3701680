package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * position and updatedAt are independent, and either may be null. For example, {"position": 95}
 * gives position 95 and updatedAt null.
 */
object PositionUpdatedAtAdapter : Adapter<AllProjectsQuery.WatchPosition> {
  val RESPONSE_NAMES = listOf("position", "updatedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.WatchPosition {
    var position: Int? = null
    var updatedAt: Timestamp? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // updatedAt is parsed into a Timestamp by ScalarAdapters.scalarAdapter. The nullable
        // wrapper keeps JSON null away from that adapter.
        1 -> updatedAt = Adapters.nullable(ScalarAdapters.scalarAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.WatchPosition(
            position = position,
            updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.WatchPosition) {
    writer.name("position")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("updatedAt")
    Adapters.nullable(ScalarAdapters.scalarAdapter).toJson(writer, customScalarAdapters, value.updatedAt)
  }
}
