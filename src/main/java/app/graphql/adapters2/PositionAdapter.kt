/*
 * Converts RecommendationsQuery.WatchPosition, an integer position plus an updatedAt Timestamp,
 * between JSON and objects. The timestamp goes through ScalarAdapters.scalarAdapter, made
 * nullable, so its JSON form is whatever that custom scalar adapter reads and writes.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object PositionAdapter : Adapter<RecommendationsQuery.WatchPosition> {
  val RESPONSE_NAMES = listOf("position", "updatedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.WatchPosition {
    var position: Int? = null
    var updatedAt: Timestamp? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null updatedAt into null without calling the scalar adapter, and
        // a missing key also leaves updatedAt null.
        1 -> updatedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RecommendationsQuery.WatchPosition(position, updatedAt)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationsQuery.WatchPosition) {
    writer.name("position")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("updatedAt")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)
  }
}
