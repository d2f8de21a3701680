package app.fragments

import app.graphql.types.PhaseType2
import graphql.adapters.OpaqueIdAdapter

/**
 * Unlike most adapters here, both fields are checked after the loop, so type and active are
 * treated as required.
 */
object PhaseAdapter : ng.a_2<ProjectFragment.Phase> {
    val RESPONSE_FIELDS = listOf(
        "type",
        "active",
    )

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment.Phase {
        var type: PhaseType2? = null
        var active: Boolean? = null
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                // type goes straight through OpaqueIdAdapter with no wrapper, matching the writer.
                0 -> type = OpaqueIdAdapter.a(reader, customScalarAdapters)
                1 -> active = ng.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks run after the loop because fields can come in any order. A missing field is
        // known only once the object ends.
        if (type == null) {
            ng.f_2.a(reader, "type")
        }
        if (active == null) {
            ng.f_2.a(reader, "active")
        }
        return ProjectFragment.Phase(type, active)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment.Phase) {
        writer.u1("type")
        OpaqueIdAdapter.b(writer, customScalarAdapters, value.type)
        writer.u1("active")
        ng.b_2.f.b(writer, customScalarAdapters, value.active)
    }
}
