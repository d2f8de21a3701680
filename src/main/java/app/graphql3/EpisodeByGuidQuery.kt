/*
 * Describes a GraphQL operation that fetches one episode by guid, for use with the Apollo client.
 * The client sends the query text from the companion object together with the variables, which
 * serializeVariables passes to EpisodeVariablesAdapter. The response is parsed by the adapter from
 * EpisodeFieldAdapter into Data. rootField supplies the compiled selection tree from
 * EpisodeSelections. The two Boolean flags are required variables and decide, through @include,
 * which optional parts of EpisodeFragment are requested.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.EpisodeFragment
import app.graphql.adapters2.EpisodeFieldAdapter
import app.graphql.adapters2.EpisodeVariablesAdapter
import app.graphql.types.QueryType
import app.query.EpisodeSelections

/**
 * Being a data class, equality and copy cover only the three constructor values, so two queries
 * with the same guid and flags compare equal. Optional lets guid be either left out or sent as an
 * explicit null.
 */
data class EpisodeByGuidQuery(
  val guid: Optional<String?>,
  val includeVmapUrl: Boolean,
  val includePrerelease: Boolean
) : Query<EpisodeByGuidQuery.Data> {
  /**
   * Declared in the body, so it is not part of equals, hashCode or copy.
   */
  var ignoreErrors: Boolean = false

  // Hash that identifies this query on the server
  override fun id(): String =
      "b324af1fb9311d5783a0149a417a51d0b4b488c61e6b3c385bd6d5dc2f083b1f"

  // Query text
  override fun document(): String = document

  // Operation name
  override fun name(): String = "EpisodeByGuid"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes the whole query so the adapter can read guid and both flags; withDefaultValues is
    // forwarded unchanged.
    EpisodeVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = EpisodeFieldAdapter.obj()

  // Root "data" field with the query's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.queryType).selections(EpisodeSelections.root).build()


  data class Data(
    val episode: Episode?
  ) : Query.Data

  /**
   * Keeps __typename next to the fragment data, matching the "__typename ...EpisodeFragment"
   * selection.
   */
  data class Episode(
    val __typename: String,
    val episodeFragment: EpisodeFragment
  )

  companion object {
    /**
     * With includeVmapUrl false, vmapUrl is not selected, and with includePrerelease false, no
     * PrereleaseMetadataFragment fields are selected.
     */
    val document: String =
        "query EpisodeByGuid(${'$'}guid: ID, ${'$'}includeVmapUrl: Boolean!, ${'$'}includePrerelease: Boolean!) { episode(guid: ${'$'}guid) { __typename ...EpisodeFragment } }  fragment LivestreamEarlyAccessMetadataFragment on Livestream { id url }  fragment PrereleaseMetadataFragment on Episode { isPlaceholder currentUserHasEarlyAccess earlyAccessLivestream { __typename ...LivestreamEarlyAccessMetadataFragment } generalReleaseLivestream { __typename ...LivestreamEarlyAccessMetadataFragment } earlyAccessAvailableDate publiclyAvailableDate unavailableReason }  fragment EpisodeFragment on Episode { __typename guid description episodeNumber id name posterCloudinaryPath posterLandscapeCloudinaryPath projectSlug seasonId seasonNumber slug subtitle vaSlug vmapUrl @include(if: ${'$'}includeVmapUrl) isTrailerM3u8 introStartTime introEndTime source { captions credits duration url } watchPosition { id position updatedAt } upNext { guid seasonId } ...PrereleaseMetadataFragment @include(if: ${'$'}includePrerelease) }"
  }
}
