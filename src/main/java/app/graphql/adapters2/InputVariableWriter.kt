package app.graphql.adapters2

import app.graphql3.ProjectPIFDeepLinkQuery

internal object InputVariableWriter {
    fun write(writer: JsonWriter, value: ProjectPIFDeepLinkQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // projectSlug is sent under the variable name "input" and is always written, with no
        // Optional check.
        writer.name("input")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    }
}
