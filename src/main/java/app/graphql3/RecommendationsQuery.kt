/*
 * Describes an Apollo GraphQL query that lists projects with their seasons and episodes, taking a
 * single flag that decides whether each episode's vmapUrl is requested. IncludeVmapUrlWriter
 * writes that flag from this instance as the only variable. adapter supplies
 * ProjectsFieldAdapter's reader that builds Data, and rootField links the Query root type to
 * ProjectsSelections. Data nests Project, Season, Episode, Source and WatchPosition to match the
 * selection set, and every property along that path is nullable, list elements included.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.IncludeVmapUrlWriter
import app.graphql.adapters2.ProjectsFieldAdapter
import app.graphql4.Timestamp
import app.query.ProjectsSelections
import app.graphql.types.QueryType

/**
 * Only includeVmapUrl takes part in equals, hashCode and toString. The mutable skipCache is left
 * out, so two instances with the same flag are equal.
 */
class RecommendationsQuery(
  val includeVmapUrl: Boolean
) : Query<RecommendationsQuery.Data> {
  var skipCache = false

  override fun document(): String {
    return DOCUMENT
  }

  override fun name(): String {
    return "Recommendations"
  }

  /**
   * A fixed literal that identifies the operation to Apollo. It does not follow edits to DOCUMENT.
   */
  override fun id(): String {
    return "889cc6dc60f87d6ae8f59a2b6b3f8e7ef5dc900b30b154f1440e43fe58697f2e"
  }

  override fun adapter(): Adapter<Data> {
    return ProjectsFieldAdapter.obj()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance, so the written value comes from includeVmapUrl, and forwards
    // withDefaultValues unchanged.
    IncludeVmapUrlWriter.writeIncludeVmapUrl(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    // The root is a field named data on the Query type, whose selection tree comes from
    // ProjectsSelections.root.
    return CompiledField.Builder("data", QueryType.queryType).selections(ProjectsSelections.root).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendationsQuery) return false
    return true && includeVmapUrl == other.includeVmapUrl
  }

  override fun hashCode(): Int {
    // Boolean hashes are 1231 for true and 1237 for false, so the only two distinct queries never
    // share a hash.
    return includeVmapUrl.hashCode()
  }

  override fun toString(): String {
    return "RecommendationsQuery(includeVmapUrl=$includeVmapUrl)"
  }

  class Data(
    val projects: List<Project?>?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (projects != other.projects) return false
      return true
    }

    override fun hashCode(): Int {
      // A null list counts as 0, while an empty list hashes to 1. So Data(null) and
      // Data(emptyList()) differ in both hashCode and equals.
      var result = projects?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(projects=$projects)"
    }
  }

  class Project(
    val name: String?,
    val slug: String?,
    val seasons: List<Season?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Project) return false
      if (name != other.name) return false
      if (slug != other.slug) return false
      if (seasons != other.seasons) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      result = 31 * result + (slug?.hashCode() ?: 0)
      result = 31 * result + (seasons?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Project(name=$name, slug=$slug, seasons=$seasons)"
    }
  }

  /**
   * A single level between Project and Episode that holds only the episodes list.
   */
  class Season(
    val episodes: List<Episode?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Season) return false
      if (episodes != other.episodes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = episodes?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Season(episodes=$episodes)"
    }
  }

  class Episode(
    val guid: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val name: String?,
    val subtitle: String?,
    val posterLandscapeCloudinaryPath: String?,
    val releaseDate: Timestamp?,
    val vmapUrl: String?,
    val source: Source?,
    val watchPosition: WatchPosition?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Episode) return false
      if (guid != other.guid) return false
      if (seasonNumber != other.seasonNumber) return false
      if (episodeNumber != other.episodeNumber) return false
      if (name != other.name) return false
      if (subtitle != other.subtitle) return false
      if (posterLandscapeCloudinaryPath != other.posterLandscapeCloudinaryPath) return false
      if (releaseDate != other.releaseDate) return false
      if (vmapUrl != other.vmapUrl) return false
      if (source != other.source) return false
      if (watchPosition != other.watchPosition) return false
      return true
    }

    override fun hashCode(): Int {
      // Folds ten fields with multiplier 31. A null field adds 0 before the next multiply, so an
      // Episode with every field null hashes to 0.
      var result = guid?.hashCode() ?: 0
      result = 31 * result + (seasonNumber?.hashCode() ?: 0)
      result = 31 * result + (episodeNumber?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (subtitle?.hashCode() ?: 0)
      result = 31 * result + (posterLandscapeCloudinaryPath?.hashCode() ?: 0)
      result = 31 * result + (releaseDate?.hashCode() ?: 0)
      result = 31 * result + (vmapUrl?.hashCode() ?: 0)
      result = 31 * result + (source?.hashCode() ?: 0)
      result = 31 * result + (watchPosition?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Episode(guid=$guid, seasonNumber=$seasonNumber, episodeNumber=$episodeNumber, name=$name, subtitle=$subtitle, posterLandscapeCloudinaryPath=$posterLandscapeCloudinaryPath, releaseDate=$releaseDate, vmapUrl=$vmapUrl, source=$source, watchPosition=$watchPosition)"
    }
  }

  class Source(
    val duration: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Source) return false
      if (duration != other.duration) return false
      return true
    }

    override fun hashCode(): Int {
      // With a single field, the hash is the duration itself, or 0 for null. Example: Source(90)
      // hashes to 90.
      var result = duration?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Source(duration=$duration)"
    }
  }

  class WatchPosition(
    val position: Int?,
    val updatedAt: Timestamp?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WatchPosition) return false
      if (position != other.position) return false
      if (updatedAt != other.updatedAt) return false
      return true
    }

    override fun hashCode(): Int {
      // Example: WatchPosition(position = 5, updatedAt = null) hashes to 31 * 5 + 0 = 155.
      var result = position?.hashCode() ?: 0
      result = 31 * result + (updatedAt?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "WatchPosition(position=$position, updatedAt=$updatedAt)"
    }
  }

  companion object {
    /**
     * Query text in which projects is called with no arguments and only vmapUrl is conditional.
     * The \$ escape keeps Kotlin from treating \$includeVmapUrl as a string template.
     */
    const val DOCUMENT: String =
        "query Recommendations(\$includeVmapUrl: Boolean!) { projects { name slug seasons { episodes { guid seasonNumber episodeNumber name subtitle posterLandscapeCloudinaryPath releaseDate vmapUrl @include(if: \$includeVmapUrl) source { duration } watchPosition { position updatedAt } } } } }"
  }
}
