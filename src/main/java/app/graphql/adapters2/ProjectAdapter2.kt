/*
 * Maps one project object of AllProjectsQuery between JSON and Project. fromJson takes the
 * seventeen listed keys in any order, keeps each in a nullable local and builds Project when no
 * listed key is left; phases is the only required field. Nested values go to their own adapters,
 * wrapped in obj(), nullable() or list() to fit the Kotlin types. toJson writes every key in list
 * order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery.ContinueWatching
import app.graphql3.AllProjectsQuery.CurrentLivestream
import app.graphql3.AllProjectsQuery.Metadata
import app.graphql3.AllProjectsQuery.Phase
import app.graphql3.AllProjectsQuery.Project
import app.graphql3.AllProjectsQuery.Season
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object ProjectAdapter2 : Adapter<Project> {
  /**
   * The when below reads each value by its position in this list; for example "seasons" is index
   * 10 and "lastWatchedAt" is index 16. Adding a field means appending its name here and adding a
   * matching branch, local, constructor argument and toJson pair.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "slug", "projectType", "discoveryDescription", "discoveryPosterCloudinaryPath", "discoveryPosterLandscapeCloudinaryPath", "discoveryPosterTransformation", "discoveryVideoUrl", "logoCloudinaryPath", "seasons", "continueWatching", "currentLivestream", "phases", "metadata", "releaseDate", "lastWatchedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Project {
    var _id: String? = null
    var _name: String? = null
    var _slug: String? = null
    var _projectType: String? = null
    var _discoveryDescription: String? = null
    var _discoveryPosterCloudinaryPath: String? = null
    var _discoveryPosterLandscapeCloudinaryPath: String? = null
    var _discoveryPosterTransformation: String? = null
    var _discoveryVideoUrl: String? = null
    var _logoCloudinaryPath: String? = null
    var _seasons: List<Season?>? = null
    var _continueWatching: ContinueWatching? = null
    var _currentLivestream: CurrentLivestream? = null
    var _phases: List<Phase>? = null
    var _metadata: Metadata? = null
    var _releaseDate: Timestamp? = null
    var _lastWatchedAt: Timestamp? = null
    // A key that never appears leaves its local at null. That is harmless for every field except
    // phases.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _projectType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _discoveryDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter.nullable() yields a String or null, the same result NullableStringAdapter
        // gives for the neighbouring fields.
        5 -> _discoveryPosterCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> _discoveryPosterLandscapeCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> _discoveryPosterTransformation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _discoveryVideoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> _logoCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        // There are two nullable() layers. The inner one lets single array entries be null and the
        // outer one lets the whole value be null, giving List<Season?>?; for example, [null,
        // {...}] keeps both entries.
        10 -> _seasons = IdNameAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Only continueWatching is read with obj(true), which buffers its object before
        // WatchPositionAdapter2 reads it.
        11 -> _continueWatching = WatchPositionAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        12 -> _currentLivestream = StreamAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // This chain has no nullable() wrapper, so the adapter expects an array of objects, and
        // neither the list nor its entries may be null.
        13 -> _phases = TypeAndActiveAdapter.obj().list().fromJson(reader, customScalarAdapters)
        14 -> _metadata = ContentRatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        15 -> _releaseDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        16 -> _lastWatchedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Input {"id": "p1", "phases": []} gives id "p1", an empty phases list and null everywhere
    // else. Input without a phases key fails in missingField instead of returning a Project.
    return Project(
      id = _id,
      name = _name,
      slug = _slug,
      projectType = _projectType,
      discoveryDescription = _discoveryDescription,
      discoveryPosterCloudinaryPath = _discoveryPosterCloudinaryPath,
      discoveryPosterLandscapeCloudinaryPath = _discoveryPosterLandscapeCloudinaryPath,
      discoveryPosterTransformation = _discoveryPosterTransformation,
      discoveryVideoUrl = _discoveryVideoUrl,
      logoCloudinaryPath = _logoCloudinaryPath,
      seasons = _seasons,
      continueWatching = _continueWatching,
      currentLivestream = _currentLivestream,
      phases = _phases ?: missingField(reader, "phases"),
      metadata = _metadata,
      releaseDate = _releaseDate,
      lastWatchedAt = _lastWatchedAt
    )
  }

  /**
   * Every optional field is written even when null. So a project read from {"phases": []} comes
   * back out with all seventeen keys, sixteen of them null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Project) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("slug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("projectType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectType)
    writer.name("discoveryDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryDescription)
    writer.name("discoveryPosterCloudinaryPath")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.discoveryPosterCloudinaryPath)
    writer.name("discoveryPosterLandscapeCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryPosterLandscapeCloudinaryPath)
    writer.name("discoveryPosterTransformation")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryPosterTransformation)
    writer.name("discoveryVideoUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryVideoUrl)
    writer.name("logoCloudinaryPath")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.logoCloudinaryPath)
    writer.name("seasons")
    IdNameAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasons)
    writer.name("continueWatching")
    WatchPositionAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.continueWatching)
    writer.name("currentLivestream")
    StreamAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentLivestream)
    writer.name("phases")
    TypeAndActiveAdapter.obj().list().toJson(writer, customScalarAdapters, value.phases)
    writer.name("metadata")
    ContentRatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
    writer.name("releaseDate")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
    writer.name("lastWatchedAt")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.lastWatchedAt)
  }
}
