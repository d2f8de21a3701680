/*
 * Maps one phase entry of AllProjectsQuery, made of a required type and a required active flag,
 * between JSON and Phase. In both directions, type passes through OpaqueIdAdapter as a PhaseType2
 * and active passes through BooleanAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery.Phase
import app.graphql.types.PhaseType2
import graphql.adapters.OpaqueIdAdapter

object TypeAndActiveAdapter : Adapter<Phase> {
  val RESPONSE_NAMES: List<String> = listOf("type", "active")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Phase {
    var _type: PhaseType2? = null
    var _active: Boolean? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // type goes through OpaqueIdAdapter into a PhaseType, not a ng.b_2 adapter, so the toJson
        // call in b must stay its mirror.
        0 -> _type = OpaqueIdAdapter.fromJson(reader, customScalarAdapters)
        1 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"type": ..., "active": false} builds a Phase. An entry without an active key
    // fails in missingField rather than defaulting to false.
    return Phase(
      type = _type ?: missingField(reader, "type"),
      active = _active ?: missingField(reader, "active")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Phase) {
    writer.name("type")
    OpaqueIdAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
  }
}
