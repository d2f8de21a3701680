/*
 * Defines a GraphQL query with no variables that asks for the slug of every project. The
 * operation's text, name and id identify it. The adapter from ProjectsAdapter2 builds Data from a
 * response, and rootField takes its selections from ProjectSlugsQuery.
 */
package app.graphql3

import rg.JsonWriter
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.ProjectsAdapter2
import app.graphql.types.QueryType
import app.query.ProjectSlugsQuery

class AllowedProjectSlugsQuery : Query<AllowedProjectSlugsQuery.Data> {
  override fun id(): String = "3f6df3c441818de8821ece0e0a46905f06a1e04b672fc520bef801ab02a496ba"
  override fun document(): String = document
  override fun name(): String = "AllowedProjectSlugs"

  /**
   * The list and each entry in it may be null, so callers must handle both a missing list and null
   * projects inside it.
   */
  data class Data(val projects: List<Project?>?) : Query.Data

  data class Project(val slug: String?)

  override fun adapter(): Adapter<AllowedProjectSlugsQuery.Data> = ProjectsAdapter2.obj()

  /**
   * The document declares no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.queryType
  ).selections(ProjectSlugsQuery.SELECTIONS).build()

  @JvmField
  var fromCache: Boolean = false

  /**
   * Equality depends only on the runtime class and ignores fromCache. Any two instances therefore
   * compare equal, which matches the class-based hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) {
      return false
    }
    if (other::class != this::class) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    val document: String
      get() = "query AllowedProjectSlugs { projects { slug } }"
  }
}
