/*
 * Describes one GraphQL query that fetches a project's livestreams by slug, for use with Apollo's
 * runtime. Apollo sends the operation using document(), id() and name(), writes the slug through
 * serializeVariables, and parses the reply with adapter() into Data, Project and Livestream.
 * rootField supplies the compiled selections used for normalized caching. Each livestream keeps
 * its __typename next to its parsed fragment.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamMetadataFragment
import app.graphql.adapters2.ProjectAdapter
import app.graphql.adapters2.SlugVariablesAdapter
import app.graphql.types.QueryType
import app.query.LivestreamsQuery
import com.apollographql.apollo.api.obj

data class AllLivestreamsForProjectQuery(val slug: String) : Query<AllLivestreamsForProjectQuery.Data> {
  val ignoreErrors: Boolean = false
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  /**
   * Writing the slug is handed to a shared variables writer; the document declares it String!, so
   * it must be non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = SlugVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  override fun adapter(): Adapter<Data> = ProjectAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(LivestreamsQuery.PROJECT_SELECTIONS).build()
  data class Data(val project: Project?) : Query.Data

  data class Project(val livestreams: List<Livestream>?)

  data class Livestream(val __typename: String, val livestreamMetadataFragment: LivestreamMetadataFragment)

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query AllLivestreamsForProject(\$slug: String!) { project(slug: \$slug) { livestreams { __typename ...LivestreamMetadataFragment } } }  fragment LivestreamMetadataFragment on Livestream { id name bannerCloudinaryPath live startAt endedAt projectSlug inactiveDate }"
    const val OPERATION_ID: String = "b33b284a5e8351b0e93943c0bebd38d3a40cfa6f3468f4791a579c7f37cb05eb"
    const val OPERATION_NAME: String = "AllLivestreamsForProject"
  }
}
