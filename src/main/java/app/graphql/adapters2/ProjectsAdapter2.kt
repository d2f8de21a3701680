/*
 * Reads and writes the top-level data of AllowedProjectSlugsQuery, which is a nullable list of
 * projects each decoded by SlugAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllowedProjectSlugsQuery.Data
import app.graphql3.AllowedProjectSlugsQuery.Project

internal object ProjectsAdapter2 : Adapter<Data> {
    val RESPONSE_NAMES = listOf("projects")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var projects: List<Project?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the inside out: each element may be null, list() keeps
                // the elements in order, and the whole list may be null. For example,
                // [{"slug":"a"},null] becomes Project(slug="a") followed by null.
                0 -> projects = app.graphql.adapters2.SlugAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                projects = projects
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("projects")
        app.graphql.adapters2.SlugAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
    }
}
