/*
 * Top-level data adapter for the PIF-enabled query. It reads the nullable project field and hands
 * its contents to PifEnabledAdapter; writeValue does the same when writing.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFEnabledQuery

object ProjectResponseAdapter : Adapter<ProjectPIFEnabledQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectPIFEnabledQuery.Data {
        var _project: ProjectPIFEnabledQuery.Project? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the value as a nested object and nullable() allows it to be null. If
                // the key never appears, project also stays null, with no error.
                0 -> _project = PifEnabledAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProjectPIFEnabledQuery.Data(
            project = _project
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectPIFEnabledQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Only the key and its value are written here; the caller supplies the object braces.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectPIFEnabledQuery.Data) {
        writer.name("project")
        PifEnabledAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.project
        )
    }

    val RESPONSE_NAMES = listOf("project")
}
