/*
 * Converts one entry of a project's phases array into ProjectFragment.Phase, where both the type
 * and the active flag must be present.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.PhaseType2
import graphql.adapters.OpaqueIdAdapter

object PhaseAdapter : Adapter<ProjectFragment.Phase> {
    val RESPONSE_FIELDS = listOf(
        "type",
        "active",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment.Phase {
        var type: PhaseType2? = null
        var active: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> type = OpaqueIdAdapter.fromJson(reader, customScalarAdapters)
                1 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks run after the loop, and missingField throws, so a phase lacking either key
        // fails; type is checked first, so both {"active": true} and {} fail naming "type", and
        // past both checks the locals are non-null for the constructor.
        if (type == null) {
            missingField(reader, "type")
        }
        if (active == null) {
            missingField(reader, "active")
        }
        return ProjectFragment.Phase(type, active)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment.Phase) {
        writer.name("type")
        OpaqueIdAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
}
