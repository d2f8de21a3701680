/*
 * Defines an Apollo Kotlin GraphQL query that fetches every project with its seasons, current
 * livestream, phases and metadata, plus continue-watching state when requested. The constructor
 * flag is written as the operation variable by serializeVariables and feeds the @include directive
 * in the document. When the flag is false, the server leaves continueWatching out of the response.
 * adapter() parses responses into the nested data classes, which mirror the document's selection
 * tree from Data down to Project and its children.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.ContinueWatchingMetaFragment
import app.graphql.adapters2.ProjectsAdapter
import app.graphql.adapters2.IncludeContinueWatchingVariablesAdapter
import app.graphql.types.PhaseType2
import app.graphql.types.QueryType
import app.graphql4.Timestamp
import app.query.ProjectDetailQuery

data class AllProjectsQuery(
  val includeContinueWatching: Boolean,
) : Query<AllProjectsQuery.Data> {
  // Flag that the operation interface reads through d().
  var queryFlag: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates all variable writing to IncludeContinueWatchingVariablesAdapter, passing
   * withDefaultValues through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    IncludeContinueWatchingVariablesAdapter.write(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ProjectsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    QueryType.Companion.queryType
  ).selections(ProjectDetailQuery.SELECTIONS).build()


  companion object {
    const val OPERATION_ID: String =
        "a46100db2004686f2f9b824990d8e19901ca0a334e6629453c7a6ccee69656a8"

    // A getter builds the string on each access; the fragment definition is appended after the
    // query so that both ...ContinueWatchingMetaFragment spreads can resolve.
    val OPERATION_DOCUMENT: String
      get() = "query AllProjects(\$includeContinueWatching: Boolean!) { projects { id name slug projectType discoveryDescription discoveryPosterCloudinaryPath discoveryPosterLandscapeCloudinaryPath discoveryPosterTransformation discoveryVideoUrl logoCloudinaryPath seasons { id name } continueWatching @include(if: \$includeContinueWatching) { __typename watchPosition { position updatedAt } ... on Episode { upNext { __typename ...ContinueWatchingMetaFragment } } ...ContinueWatchingMetaFragment } currentLivestream { id name projectSlug startAt live activeDate inactiveDate endedAt isLiveRetryIntervalSeconds } phases { type active } metadata { contentRating genres } releaseDate lastWatchedAt } }  fragment ContinueWatchingMetaFragment on Episode { guid id seasonId name posterLandscapeCloudinaryPath projectSlug subtitle source { credits duration } seasonNumber episodeNumber }"

    const val OPERATION_NAME: String = "AllProjects"
  }

  data class Data(
    val projects: List<Project?>?,
  ) : Query.Data

  /**
   * Every field is nullable except phases, which is a non-null list of non-null Phase values.
   */
  data class Project(
    val id: String?,
    val name: String?,
    val slug: String?,
    val projectType: String?,
    val discoveryDescription: String?,
    val discoveryPosterCloudinaryPath: String?,
    val discoveryPosterLandscapeCloudinaryPath: String?,
    val discoveryPosterTransformation: String?,
    val discoveryVideoUrl: String?,
    val logoCloudinaryPath: String?,
    val seasons: List<Season?>?,
    val continueWatching: ContinueWatching?,
    val currentLivestream: CurrentLivestream?,
    val phases: List<Phase>,
    val metadata: Metadata?,
    val releaseDate: Timestamp?,
    val lastWatchedAt: Timestamp?,
  )

  data class Season(
    val id: String?,
    val name: String?,
  )

  /**
   * The shared fragment's fields are not flattened here; they stay grouped in
   * continueWatchingMetaFragment, apart from watchPosition.
   */
  data class ContinueWatching(
    val __typename: String,
    val watchPosition: WatchPosition?,
    /**
     * Set on every instance of ContinueWatching.
     */
    val onEpisode: OnEpisode,
    val continueWatchingMetaFragment: ContinueWatchingMetaFragment,
  )

  data class WatchPosition(
    val position: Int?,
    val updatedAt: Timestamp?,
  )

  data class OnEpisode(
    val upNext: UpNext?,
  )

  /**
   * Reached only through the Episode branch, and it carries the same fragment as its parent.
   */
  data class UpNext(
    val __typename: String,
    val continueWatchingMetaFragment: ContinueWatchingMetaFragment,
  )

  data class CurrentLivestream(
    val id: Int?,
    val name: String?,
    val projectSlug: String?,
    val startAt: Timestamp?,
    val live: Boolean?,
    val activeDate: Timestamp?,
    val inactiveDate: Timestamp?,
    val endedAt: Timestamp?,
    val isLiveRetryIntervalSeconds: Int?,
  )

  data class Phase(
    val type: PhaseType2,
    val active: Boolean,
  )

  data class Metadata(
    val contentRating: String?,
    val genres: List<String>?,
  ) {
    // Returns a fresh list on each read via toList, and null when genres is null; for example,
    // genres ["Drama"] yields a new list equal to ["Drama"].
    val genresCopy: List<String>?
      get() = genres?.let { it.toList() }
  }
}
