package app.graphql.adapters2

import app.graphql3.ProjectNameQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * This is the query's top-level data. It holds one nullable project, and an absent key or JSON
 * null both read as null.
 */
object ProjectAdapter3 : Adapter<ProjectNameQuery.ProjectNameData> {
  val RESPONSE_NAMES = listOf("project")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectNameQuery.ProjectNameData {
    var project: ProjectNameQuery.ProjectNameProject? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper passes null through. Only a non-null object reaches
        // ProjectNameAdapter.
        0 -> project = Adapters.nullable(Adapters.obj(ProjectNameAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProjectNameQuery.ProjectNameData(
            project = project
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectNameQuery.ProjectNameData) {
    writer.name("project")
    Adapters.nullable(Adapters.obj(ProjectNameAdapter)).toJson(writer, customScalarAdapters, value.project)
  }
}
