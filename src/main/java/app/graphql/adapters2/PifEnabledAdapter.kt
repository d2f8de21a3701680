/*
 * Converts the project object of the PIF-enabled query, which holds one optional pifEnabled flag,
 * to and from JSON. ProjectResponseAdapter wraps it for its project field.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFEnabledQuery

object PifEnabledAdapter : Adapter<ProjectPIFEnabledQuery.Project> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectPIFEnabledQuery.Project {
        // A missing key and an explicit null both leave this null, so callers see three states:
        // true, false or null.
        var _pifEnabled: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _pifEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProjectPIFEnabledQuery.Project(
            pifEnabled = _pifEnabled
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectPIFEnabledQuery.Project) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes one key and its value; a null flag is written as a JSON null.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectPIFEnabledQuery.Project) {
        writer.name("pifEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pifEnabled)
    }

    val RESPONSE_NAMES = listOf("pifEnabled")
}
