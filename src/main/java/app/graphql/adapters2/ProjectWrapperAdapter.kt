/*
 * Reads and writes the top-level data of ProjectPIFDeepLinkQuery and hands the nested project
 * object to PifDeepLinkAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectPIFDeepLinkQuery.Data
import app.graphql3.ProjectPIFDeepLinkQuery.Project

internal object ProjectWrapperAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("project")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var project: Project? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around PifDeepLinkAdapter, and
                // nullable() turns a JSON null into a null project. Data is still produced when
                // there is no project.
                0 -> project = app.graphql.adapters2.PifDeepLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                project = project
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("project")
        app.graphql.adapters2.PifDeepLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }
}
