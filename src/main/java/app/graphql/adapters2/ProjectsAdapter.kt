/*
 * Converts AllProjectsQuery.Data, a nullable list of nullable projects, to and from JSON, using
 * ProjectAdapter2 for each element.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery

object ProjectsAdapter : Adapter<AllProjectsQuery.Data> {
  val RESPONSE_NAMES = listOf("projects")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.Data {
    var projects: List<AllProjectsQuery.Project?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the wrapper chain from the inside out: each element is an object that may be null,
        // inside a list that may itself be null, so [null, {...}] keeps its null entry.
        0 -> projects = ProjectAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.Data(projects)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.Data) {
    writer.name("projects")
    ProjectAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
  }
}
