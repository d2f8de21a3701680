package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ProjectsAdapter : a_2<AllProjectsQuery.Data> {
  val RESPONSE_NAMES = listOf("projects")

  override fun a(reader: f_2, customScalarAdapters: y_2): AllProjectsQuery.Data {
    var projects: List<AllProjectsQuery.Projects?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // The four nested wrappers around ProjectAdapter2 must match the chain in the writer.
        // Changing only one side makes reading and writing disagree.
        0 -> projects = b_2.b(b_2.a(b_2.b(b_2.c(ProjectAdapter2, false)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.Data(projects)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: AllProjectsQuery.Data) {
    writer.u1("projects")
    b_2.b(b_2.a(b_2.b(b_2.c(ProjectAdapter2, false)))).b(writer, customScalarAdapters, value.projects)
  }
}
