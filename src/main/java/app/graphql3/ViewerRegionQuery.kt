package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.ViewerAdapter2
import app.graphql.types.QueryType
import app.query.ViewerSelections

class ViewerRegionQuery : Query<ViewerRegionQuery.Data> {
  var ignoreErrors: Boolean = false

  // Hash that identifies this query on the server
  override fun id(): String =
      "21a6725fae72d3cc1c48b1b0f3a2aff964ba8eb0e6d96d08fd1356ffa57febc4"

  // Query text
  override fun document(): String = document

  // Operation name
  override fun name(): String = "ViewerRegion"

  // This query has no variables, so nothing is written
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = ViewerAdapter2.obj()

  // Root "data" field with the query's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.queryType).selections(ViewerSelections.root).build()


  /**
   * Every instance compares equal since the query has no variables; ignoreErrors is left out, and
   * subclasses never match.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == ViewerRegionQuery::class.java

  /**
   * Class-based hash keeps every instance consistent with equals.
   */
  override fun hashCode(): Int = ViewerRegionQuery::class.hashCode()

  data class Data(
    val viewer: Viewer?
  ) : Query.Data

  /**
   * region is nullable, so callers must handle a viewer without one.
   */
  data class Viewer(
    val region: String?
  )

  companion object {
    val document: String = "query ViewerRegion { viewer { region } }"
  }
}
