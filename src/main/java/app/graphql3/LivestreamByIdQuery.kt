package app.graphql3

import app.fragments.LivestreamFragment
import app.graphql.adapters2.IdVariablesAdapter
import app.graphql.adapters2.LivestreamAdapter
import app.graphql.types.QueryType
import app.query.LivestreamSelections

/**
 * id is non-null here and ID! in the document, so no request can be built without it. It is the
 * only property compared by equals.
 */
data class LivestreamByIdQuery(
  val id: String,
) : ng.u0_2<LivestreamByIdQuery.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) = IdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(LivestreamAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", QueryType.queryType).d(LivestreamSelections.root).b()

  override fun d(): Boolean = enabled

  /**
   * Outside the constructor, so it is not part of equality or copy.
   */
  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "LivestreamById"

  // Operation id
  override fun e(): String = "86578414e4d3d515a7b9245a8b3cd079362ffb6fbc570865c2f98dea9f7bdfd2"

  data class Livestream(
    val __typename: String,
    val livestreamFragment: LivestreamFragment,
  )

  /**
   * livestream is nullable, so callers must handle Data that carries no livestream.
   */
  data class Data(
    val livestream: Livestream?,
  ) : ng.u0_2.a_2

  companion object {
    val document: String = "query LivestreamById(\$id: ID!) { livestream(id: \$id) { __typename ...LivestreamFragment } }  fragment LivestreamFragment on Livestream { id guid name projectSlug bannerCloudinaryPath live startAt url partyCode description activeDate inactiveDate endedAt isLiveRetryIntervalSeconds }"
  }
}
