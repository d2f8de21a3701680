/*
 * Reads and writes ProjectNameQuery.Data, whose only field, project, is passed to
 * ProjectNameAdapter wrapped by obj() and nullable(). A JSON null and a missing "project" key both
 * give Data(project = null).
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectNameQuery

object ProjectAdapter3 : Adapter<ProjectNameQuery.Data> {
  val RESPONSE_NAMES = listOf("project")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectNameQuery.Data {
    var project: ProjectNameQuery.Project? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() has to wrap obj() here because project is typed as nullable.
        0 -> project = ProjectNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProjectNameQuery.Data(
            project = project
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectNameQuery.Data) {
    writer.name("project")
    ProjectNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)
  }
}
