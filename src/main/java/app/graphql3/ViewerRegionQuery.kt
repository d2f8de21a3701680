package app.graphql3

import app.graphql.adapters2.ViewerAdapter2
import app.graphql.types.QueryType
import app.query.ViewerSelections
import ng.d
import ng.u0_2

class ViewerRegionQuery : u0_2<ViewerRegionQuery.Data> {
  var ignoreErrors: Boolean = false

  // Hash that identifies this query on the server
  override fun e(): String =
      "21a6725fae72d3cc1c48b1b0f3a2aff964ba8eb0e6d96d08fd1356ffa57febc4"

  // Query text
  override fun f(): String = document

  // Operation name
  override fun g(): String = "ViewerRegion"

  // This query has no variables, so nothing is written
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaultValues: Boolean
  ) {
  }

  override fun a(): ng.a_2<Data> = ViewerAdapter2.d()

  // Root "data" field with the query's selections
  override fun c(): ng.p_2 =
      ng.p_2.a_2("data", QueryType.type).d(ViewerSelections.root).b()

  override fun d(): Boolean = ignoreErrors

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
  ) : u0_2.a_2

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
