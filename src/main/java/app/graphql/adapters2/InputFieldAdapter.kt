package app.graphql.adapters2

import app.graphql3.ProjectPIFEnabledQuery
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

internal object InputFieldAdapter {
    /**
     * The project slug is sent under the key "input" as a required string.
     */
    fun writeInput(writer: JsonWriter, value: ProjectPIFEnabledQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    }
}
