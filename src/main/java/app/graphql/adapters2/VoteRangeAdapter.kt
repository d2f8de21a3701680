/*
 * Converts TorchResultsQuery.Tier, which holds nullable int fields start and end and a
 * CreditRoleModel type, to and from JSON. Keys are matched by their index in RESPONSE_NAMES: 0 is
 * start, 1 is end and 2 is type. Any key that is not read leaves its field null. toJson writes all
 * three keys in that order, using the same adapters as fromJson.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchResultsQuery
import app.graphql.types.CreditRoleModel
import graphql.adapters.OpaqueIdAdapterB

object VoteRangeAdapter : Adapter<TorchResultsQuery.Tier> {
  val RESPONSE_NAMES = listOf("start", "end", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchResultsQuery.Tier {
    var start: Int? = null
    var end: Int? = null
    var type: CreditRoleModel? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Example: {"end": 10, "start": 0} gives Tier(start = 0, end = 10, type = null).
        0 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> end = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // type becomes a CreditRoleModel through OpaqueIdAdapterB, and the nullable
        // wrapper turns JSON null into null.
        2 -> type = OpaqueIdAdapterB.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TorchResultsQuery.Tier(
            start = start,
            end = end,
            type = type
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchResultsQuery.Tier) {
    writer.name("start")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
    writer.name("end")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.end)
    writer.name("type")
    OpaqueIdAdapterB.nullable().toJson(writer, customScalarAdapters, value.type)
  }
}
