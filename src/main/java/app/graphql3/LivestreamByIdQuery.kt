/*
 * Describes the LivestreamById query, which fetches one livestream by id. IdVariablesAdapter
 * writes the id variable, and LivestreamAdapter parses the reply into Data, whose livestream wraps
 * LivestreamFragment. rootField gives Apollo the selection tree for caching.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamFragment
import app.graphql.adapters2.IdVariablesAdapter
import app.graphql.adapters2.LivestreamAdapter
import app.graphql.types.QueryType
import app.query.LivestreamSelections

/**
 * id is non-null to match the ID! variable in the document, and equal ids make equal queries. The
 * id property is the variable, while id() below returns the operation id; the two are unrelated.
 */
data class LivestreamByIdQuery(
  val id: String,
) : Query<LivestreamByIdQuery.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = IdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun adapter(): Adapter<Data> = LivestreamAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(LivestreamSelections.root).build()


  /**
   * Kept out of the data-class equals, hashCode and copy because it is declared in the body.
   */
  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "LivestreamById"

  // Operation id
  override fun id(): String = "86578414e4d3d515a7b9245a8b3cd079362ffb6fbc570865c2f98dea9f7bdfd2"

  data class Livestream(
    val __typename: String,
    val livestreamFragment: LivestreamFragment,
  )

  /**
   * livestream is null whenever the field comes back null, so callers must check it before reading
   * the fragment.
   */
  data class Data(
    val livestream: Livestream?,
  ) : Query.Data

  companion object {
    /**
     * The LivestreamFragment definition follows the operation in the same string, and its field
     * list fixes what the fragment class can hold.
     */
    val document: String = "query LivestreamById(\$id: ID!) { livestream(id: \$id) { __typename ...LivestreamFragment } }  fragment LivestreamFragment on Livestream { id guid name projectSlug bannerCloudinaryPath live startAt url partyCode description activeDate inactiveDate endedAt isLiveRetryIntervalSeconds }"
  }
}
