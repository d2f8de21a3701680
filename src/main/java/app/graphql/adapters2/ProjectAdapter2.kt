package app.graphql.adapters2

import app.graphql3.AllProjectsQuery.ContinueWatching
import app.graphql3.AllProjectsQuery.CurrentLivestream
import app.graphql3.AllProjectsQuery.Metadata
import app.graphql3.AllProjectsQuery.Phase
import app.graphql3.AllProjectsQuery.Project
import app.graphql3.AllProjectsQuery.Season
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ProjectAdapter2 : a_2<Project> {
  /**
   * There are seventeen names, and branch n in a reads name n. An index without a branch hits else
   * and ends the loop, leaving later keys unread.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "slug", "projectType", "discoveryDescription", "discoveryPosterCloudinaryPath", "discoveryPosterLandscapeCloudinaryPath", "discoveryPosterTransformation", "discoveryVideoUrl", "logoCloudinaryPath", "seasons", "continueWatching", "currentLivestream", "phases", "metadata", "releaseDate", "lastWatchedAt")

  override fun a(reader: f_2, customScalarAdapters: y_2): Project {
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
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _id = b_2.i.a(reader, customScalarAdapters)
        1 -> _name = b_2.i.a(reader, customScalarAdapters)
        2 -> _slug = b_2.i.a(reader, customScalarAdapters)
        3 -> _projectType = b_2.i.a(reader, customScalarAdapters)
        4 -> _discoveryDescription = b_2.i.a(reader, customScalarAdapters)
        // Both Cloudinary paths use b_2.b(b_2.a) rather than b_2.i, and b uses the same pairs, so
        // keep each read and write matched.
        5 -> _discoveryPosterCloudinaryPath = b_2.b(b_2.a).a(reader, customScalarAdapters)
        6 -> _discoveryPosterLandscapeCloudinaryPath = b_2.i.a(reader, customScalarAdapters)
        7 -> _discoveryPosterTransformation = b_2.i.a(reader, customScalarAdapters)
        8 -> _discoveryVideoUrl = b_2.i.a(reader, customScalarAdapters)
        9 -> _logoCloudinaryPath = b_2.b(b_2.a).a(reader, customScalarAdapters)
        // seasons is a nullable list whose entries may also be null, and the nesting of b_2 calls
        // mirrors that.
        10 -> _seasons = b_2.b(b_2.a(b_2.b(b_2.d(IdNameAdapter, false)))).a(reader, customScalarAdapters)
        11 -> _continueWatching = b_2.b(b_2.c(WatchPositionAdapter2, true)).a(reader, customScalarAdapters)
        12 -> _currentLivestream = b_2.b(b_2.d(StreamAdapter, false)).a(reader, customScalarAdapters)
        // phases is the only list that is not nullable, and b writes it through .d rather than .b.
        13 -> _phases = b_2.a(b_2.d(TypeAndActiveAdapter, false)).a(reader, customScalarAdapters)
        14 -> _metadata = b_2.b(b_2.d(ContentRatingAdapter, false)).a(reader, customScalarAdapters)
        // releaseDate and lastWatchedAt both go through ScalarAdapters.timestampAdapter() into
        // Timestamp.
        15 -> _releaseDate = b_2.b(ScalarAdapters.timestampAdapter()).a(reader, customScalarAdapters)
        16 -> _lastWatchedAt = b_2.b(ScalarAdapters.timestampAdapter()).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only phases falls back to ng.f_2.a when absent. Every other field may stay null.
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
      phases = _phases ?: ng.f_2.a(reader, "phases"),
      metadata = _metadata,
      releaseDate = _releaseDate,
      lastWatchedAt = _lastWatchedAt
    )
  }

  /**
   * Keys are written in RESPONSE_NAMES order, each with the same adapter chain its branch uses in
   * a.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: Project) {
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("name")
    b_2.i.b(writer, customScalarAdapters, value.name)
    writer.u1("slug")
    b_2.i.b(writer, customScalarAdapters, value.slug)
    writer.u1("projectType")
    b_2.i.b(writer, customScalarAdapters, value.projectType)
    writer.u1("discoveryDescription")
    b_2.i.b(writer, customScalarAdapters, value.discoveryDescription)
    writer.u1("discoveryPosterCloudinaryPath")
    b_2.b(b_2.a).b(writer, customScalarAdapters, value.discoveryPosterCloudinaryPath)
    writer.u1("discoveryPosterLandscapeCloudinaryPath")
    b_2.i.b(writer, customScalarAdapters, value.discoveryPosterLandscapeCloudinaryPath)
    writer.u1("discoveryPosterTransformation")
    b_2.i.b(writer, customScalarAdapters, value.discoveryPosterTransformation)
    writer.u1("discoveryVideoUrl")
    b_2.i.b(writer, customScalarAdapters, value.discoveryVideoUrl)
    writer.u1("logoCloudinaryPath")
    b_2.b(b_2.a).b(writer, customScalarAdapters, value.logoCloudinaryPath)
    writer.u1("seasons")
    b_2.b(b_2.a(b_2.b(b_2.d(IdNameAdapter, false)))).b(writer, customScalarAdapters, value.seasons)
    writer.u1("continueWatching")
    b_2.b(b_2.c(WatchPositionAdapter2, true)).b(writer, customScalarAdapters, value.continueWatching)
    writer.u1("currentLivestream")
    b_2.b(b_2.d(StreamAdapter, false)).b(writer, customScalarAdapters, value.currentLivestream)
    writer.u1("phases")
    b_2.a(b_2.d(TypeAndActiveAdapter, false)).d(writer, customScalarAdapters, value.phases)
    writer.u1("metadata")
    b_2.b(b_2.d(ContentRatingAdapter, false)).b(writer, customScalarAdapters, value.metadata)
    writer.u1("releaseDate")
    b_2.b(ScalarAdapters.timestampAdapter()).b(writer, customScalarAdapters, value.releaseDate)
    writer.u1("lastWatchedAt")
    b_2.b(ScalarAdapters.timestampAdapter()).b(writer, customScalarAdapters, value.lastWatchedAt)
  }
}
