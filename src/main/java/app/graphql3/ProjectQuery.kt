/*
 * Describes one Apollo GraphQL query that loads a project by slug, optionally with its newest
 * stories and view metrics, and holds the typed shape of its result. The constructor values are
 * the operation's variables. serializeVariables hands this instance to ShowVariablesAdapter to
 * write them, DOCUMENT carries the query text, rootField ties the Query root type to
 * ProjectDetailSelections, and adapter supplies the reader that turns the response JSON into Data.
 * The nested Data, Project, Stories and ProjectMetric classes mirror the selection set, and each
 * defines value-based equals, hashCode and toString over its properties.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.ProjectStoriesAdapter
import app.graphql.adapters2.ShowVariablesAdapter
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.query.ProjectDetailSelections
import app.graphql.types.QueryType

/**
 * All six constructor values feed equals, hashCode and toString, but the mutable skipCache does
 * not, so two instances that differ only in skipCache are equal. includeStories and
 * includeViewMetrics gate top-level fields. includeVmapUrl, includePrerelease and includePresale
 * act only inside fragments.
 */
class ProjectQuery(
  val slug: String,
  val includeViewMetrics: Boolean,
  val includeVmapUrl: Boolean,
  val includePrerelease: Boolean,
  val includeStories: Boolean,
  val includePresale: Boolean
) : Query<ProjectQuery.Data> {
  var skipCache = false

  override fun document(): String {
    return DOCUMENT
  }

  override fun name(): String {
    return "Project"
  }

  /**
   * A fixed literal that identifies the operation to Apollo. It is not computed from DOCUMENT, so
   * editing the query text leaves it unchanged.
   */
  override fun id(): String {
    return "b34df12ce1e1b29061ff3341fd6e68c1d0ef2f54a6fc2eba9d7d7f86138933aa"
  }

  /**
   * The reader that builds Data from the response comes from ProjectStoriesAdapter, not from this
   * class.
   */
  override fun adapter(): Adapter<Data> {
    return ProjectStoriesAdapter.obj()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance, so the variable values are taken from its properties, and forwards
    // withDefaultValues unchanged.
    ShowVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    // The compiled root is a field named data on the Query type, with ProjectDetailSelections.root
    // as its selection tree. Apollo uses this tree when it needs the response shape without
    // parsing DOCUMENT, for example when normalizing into a cache.
    return CompiledField.Builder("data", QueryType.queryType).selections(ProjectDetailSelections.root).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProjectQuery) return false
    if (slug != other.slug) return false
    if (includeViewMetrics != other.includeViewMetrics) return false
    if (includeVmapUrl != other.includeVmapUrl) return false
    if (includePrerelease != other.includePrerelease) return false
    if (includeStories != other.includeStories) return false
    if (includePresale != other.includePresale) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 31, wrapping on Int overflow. Each
    // Boolean adds 1231 for true and 1237 for false. Example: with slug hash h and every flag
    // false, the result is h*31^5 + 1237*(31^4+31^3+31^2+31+1) = h*31^5 + 1237*954305, so flipping
    // any one flag changes the value.
    var result = slug.hashCode()
    result = 31 * result + includeViewMetrics.hashCode()
    result = 31 * result + includeVmapUrl.hashCode()
    result = 31 * result + includePrerelease.hashCode()
    result = 31 * result + includeStories.hashCode()
    result = 31 * result + includePresale.hashCode()
    return result
  }

  override fun toString(): String {
    return "ProjectQuery(slug=$slug, includeViewMetrics=$includeViewMetrics, includeVmapUrl=$includeVmapUrl, includePrerelease=$includePrerelease, includeStories=$includeStories, includePresale=$includePresale)"
  }

  class Data(
    val project: Project?,
    val stories: Stories?,
    val projectMetrics: List<ProjectMetric?>?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (project != other.project) return false
      if (stories != other.stories) return false
      if (projectMetrics != other.projectMetrics) return false
      return true
    }

    override fun hashCode(): Int {
      // A null property counts as 0, so a Data with all three properties null hashes to 0.
      var result = project?.hashCode() ?: 0
      result = 31 * result + (stories?.hashCode() ?: 0)
      result = 31 * result + (projectMetrics?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Data(project=$project, stories=$stories, projectMetrics=$projectMetrics)"
    }
  }

  /**
   * Keeps __typename beside a fragment object that holds the selected fields, so equality compares
   * the type name first and then the whole fragment.
   */
  class Project(
    val __typename: String,
    val projectFragment: ProjectFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Project) return false
      if (__typename != other.__typename) return false
      if (projectFragment != other.projectFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + projectFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Project(__typename=$__typename, projectFragment=$projectFragment)"
    }
  }

  /**
   * Same pairing as Project, with StoriesFragment selected on ThankYouFeedConnection.
   */
  class Stories(
    val __typename: String,
    val storiesFragment: StoriesFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Stories) return false
      if (__typename != other.__typename) return false
      if (storiesFragment != other.storiesFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + storiesFragment.hashCode()
      return result
    }

    override fun toString(): String {
      return "Stories(__typename=$__typename, storiesFragment=$storiesFragment)"
    }
  }

  /**
   * Both values are nullable, and hashCode maps null to 0. Example: ProjectMetric(5L, null) hashes
   * to 31 * 5 + 0 = 155.
   */
  class ProjectMetric(
    val viewsAtLeastThirtySecondsLong: Long?,
    val viewsPerMinute: Double?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProjectMetric) return false
      if (viewsAtLeastThirtySecondsLong != other.viewsAtLeastThirtySecondsLong) return false
      if (viewsPerMinute != other.viewsPerMinute) return false
      return true
    }

    override fun hashCode(): Int {
      var result = viewsAtLeastThirtySecondsLong?.hashCode() ?: 0
      result = 31 * result + (viewsPerMinute?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ProjectMetric(viewsAtLeastThirtySecondsLong=$viewsAtLeastThirtySecondsLong, viewsPerMinute=$viewsPerMinute)"
    }
  }

  companion object {
    /**
     * Sent as the query text. The stories field is fixed to the first 50, newest first and videos
     * only, for the same slug as project. includeVmapUrl gates vmapUrl in EpisodeFragment,
     * includePrerelease gates the prerelease metadata, and includePrerelease and includePresale
     * are passed as the episodes arguments. The \$ escapes stop Kotlin from reading the variable
     * names as string templates.
     */
    const val DOCUMENT: String =
        "query Project(\$slug: String!, \$includeViewMetrics: Boolean!, \$includeVmapUrl: Boolean!, \$includePrerelease: Boolean!, \$includeStories: Boolean!, \$includePresale: Boolean!) { project(slug: \$slug) { __typename ...ProjectFragment } stories(first: 50, sort: NEWEST, projectSlug: \$slug, videosOnly: true) @include(if: \$includeStories) { __typename ...StoriesFragment } projectMetrics(projectSlug: \$slug) @include(if: \$includeViewMetrics) { viewsAtLeastThirtySecondsLong viewsPerMinute } }  fragment LivestreamFragment on Livestream { id guid name projectSlug bannerCloudinaryPath live startAt url partyCode description activeDate inactiveDate endedAt isLiveRetryIntervalSeconds }  fragment LivestreamEarlyAccessMetadataFragment on Livestream { id url }  fragment PrereleaseMetadataFragment on Episode { isPlaceholder currentUserHasEarlyAccess earlyAccessLivestream { __typename ...LivestreamEarlyAccessMetadataFragment } generalReleaseLivestream { __typename ...LivestreamEarlyAccessMetadataFragment } earlyAccessAvailableDate publiclyAvailableDate unavailableReason }  fragment EpisodeFragment on Episode { __typename guid description episodeNumber id name posterCloudinaryPath posterLandscapeCloudinaryPath projectSlug seasonId seasonNumber slug subtitle vaSlug vmapUrl @include(if: \$includeVmapUrl) isTrailerM3u8 introStartTime introEndTime source { captions credits duration url } watchPosition { id position updatedAt } upNext { guid seasonId } ...PrereleaseMetadataFragment @include(if: \$includePrerelease) }  fragment ProjectFragment on Project { id name slug theaterDescription logoCloudinaryPath discoveryPosterCloudinaryPath discoveryPosterLandscapeCloudinaryPath discoveryPosterTransformation pifExplainerText pifExplainerVideoUrl pifAvatar pifBackgroundImage pifDeepLink pifEnabled storeUrl deepLink projectType releaseDate lastWatchedAt phases { type active } metadata { contentRating genres } currentLivestream { __typename ...LivestreamFragment } seasons { episodes(includePrerelease: \$includePrerelease, includePresale: \$includePresale) { __typename ...EpisodeFragment } id name } videos { name posterCloudinaryPath posterLandscapeCloudinaryPath source { id name credits duration url } sourceId enabled guid id metadata page pageOrder slug subtitle title watchPosition { id position updatedAt } } continueWatching { guid } }  fragment StoriesFragment on ThankYouFeedConnection { edges { node { id projectSlug video { guid posterCloudinaryPath source { credits duration name url } subtitle title watchPosition { id position updatedAt } } } } }"
  }
}
