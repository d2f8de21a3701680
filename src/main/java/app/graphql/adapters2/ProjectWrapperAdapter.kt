package app.graphql.adapters2

import app.graphql3.ProjectPIFDeepLinkQuery.ProjectPIFDeepLinkData
import app.graphql3.ProjectPIFDeepLinkQuery.ProjectPIFDeepLinkProject

/**
 * Data wrapper for the PIF deep link query. A null or missing project yields data with project =
 * null.
 */
internal object ProjectWrapperAdapter : Adapter<ProjectPIFDeepLinkData> {
    val RESPONSE_NAMES = listOf("project")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectPIFDeepLinkData {
        var project: ProjectPIFDeepLinkProject? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // PifDeepLinkAdapter parses the object body, and obj handles the braces around it.
                0 -> project = Adapters.nullable(Adapters.obj(app.graphql.adapters2.PifDeepLinkAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectPIFDeepLinkData(
                project = project
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectPIFDeepLinkData) {
        writer.name("project")
        Adapters.nullable(Adapters.obj(app.graphql.adapters2.PifDeepLinkAdapter)).toJson(writer, customScalarAdapters, value.project)
    }
}
