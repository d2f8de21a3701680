package app.graphql.adapters2

import app.graphql3.AllProjectsQuery.Phase
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2
import app.graphql.types.PhaseType
import graphql.adapters.OpaqueIdAdapter

object TypeAndActiveAdapter : a_2<Phase> {
  val RESPONSE_NAMES: List<String> = listOf("type", "active")

  override fun a(reader: f_2, customScalarAdapters: y_2): Phase {
    var _type: PhaseType? = null
    var _active: Boolean? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // type goes through OpaqueIdAdapter into a PhaseType, not a b_2 adapter, so the toJson
        // call in b must stay its mirror.
        0 -> _type = OpaqueIdAdapter.instance.fromJson(reader, customScalarAdapters)
        1 -> _active = b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a missing one goes to ng.f_2.a.
    return Phase(
      type = _type ?: ng.f_2.a(reader, "type"),
      active = _active ?: ng.f_2.a(reader, "active")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: Phase) {
    writer.u1("type")
    OpaqueIdAdapter.instance.toJson(writer, customScalarAdapters, value.type)
    writer.u1("active")
    b_2.f.b(writer, customScalarAdapters, value.active)
  }
}
