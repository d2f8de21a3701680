/*
 * Converts AllProjectsQuery.WatchPosition to and from JSON. position goes through the nullable int
 * adapter, and updatedAt goes through the Timestamp scalar adapter from ScalarAdapters, made
 * nullable. Keys are matched by their index in RESPONSE_NAMES, so their order in the object does
 * not matter.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object PositionUpdatedAtAdapter : Adapter<AllProjectsQuery.WatchPosition> {
  val RESPONSE_NAMES = listOf("position", "updatedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.WatchPosition {
    var position: Int? = null
    var updatedAt: Timestamp? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Example: {"updatedAt": null, "position": 42} gives WatchPosition(position = 42,
        // updatedAt = null). nullable() is what lets a JSON null through without the scalar
        // adapter having to handle it.
        1 -> updatedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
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
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("updatedAt")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)
  }
}
