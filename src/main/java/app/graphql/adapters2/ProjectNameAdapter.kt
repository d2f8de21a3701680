/*
 * Maps ProjectNameQuery.Project, a one-field object, to and from JSON. ProjectAdapter3 calls it
 * through obj() for the nested project value.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectNameQuery

object ProjectNameAdapter : Adapter<ProjectNameQuery.Project> {
  val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectNameQuery.Project {
    var name: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // name stays null when the key is missing or holds JSON null. toJson then writes an
        // explicit null instead of leaving the key out.
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProjectNameQuery.Project(
            name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectNameQuery.Project) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
