/*
 * Holds the result of a GraphQL project fragment as immutable Kotlin data classes that implement
 * Apollo's Fragment.Data. A project nests lists of phases, seasons and videos. Livestream and
 * episode entries wrap other fragment types together with their __typename, and each video links
 * to its source and watch position.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql.types.PhaseType2
import app.graphql4.Timestamp

/**
 * Every field except phases is nullable, so consumers must handle absent values. phases is a
 * non-null list, though it may still be empty.
 */
data class ProjectFragment(
  val id: String?,
  val name: String?,
  val slug: String?,
  val theaterDescription: String?,
  val logoCloudinaryPath: String?,
  val discoveryPosterCloudinaryPath: String?,
  val discoveryPosterLandscapeCloudinaryPath: String?,
  val discoveryPosterTransformation: String?,
  val pifExplainerText: String?,
  val pifExplainerVideoUrl: String?,
  val pifAvatar: String?,
  val pifBackgroundImage: String?,
  val pifDeepLink: String?,
  val pifEnabled: Boolean?,
  val storeUrl: String?,
  val deepLink: String?,
  val projectType: String?,
  val releaseDate: Timestamp?,
  val lastWatchedAt: Timestamp?,
  val phases: List<Phase>,
  val metadata: Metadata?,
  val currentLivestream: CurrentLivestream?,
  val seasons: List<Season>?,
  val videos: List<Video>?,
  val continueWatching: ContinueWatching?
) : Fragment.Data {
  data class Phase(
    val type: PhaseType2,
    val active: Boolean
  )

  data class Metadata(
    val contentRating: String?,
    val genres: List<String>?
  )

  /**
   * Pairs the non-null __typename with the livestream data read through LivestreamFragment.
   */
  data class CurrentLivestream(
    val __typename: String,
    val livestreamFragment: LivestreamFragment
  )

  /**
   * metadata is typed Any?, so its shape is unchecked at compile time and callers must cast it.
   */
  data class Video(
    val name: String?,
    val posterCloudinaryPath: String?,
    val posterLandscapeCloudinaryPath: String?,
    val source: Source?,
    val sourceId: Int?,
    val enabled: Boolean?,
    val guid: String?,
    val id: Int?,
    val metadata: Any?,
    val page: String?,
    val pageOrder: Int?,
    val slug: String?,
    val subtitle: String?,
    val title: String?,
    val watchPosition: WatchPosition?
  )

  data class Source(
    val id: String?,
    val name: String?,
    val credits: Int?,
    val duration: Int?,
    val url: String?
  )

  data class WatchPosition(
    val id: String?,
    val position: Int?,
    val updatedAt: Timestamp?
  )

  data class Season(
    val episodes: List<Episode>?,
    val id: String?,
    val name: String?
  )

  /**
   * Keeps the non-null __typename alongside the nested EpisodeFragment data, as CurrentLivestream
   * does.
   */
  data class Episode(
    val __typename: String,
    val episodeFragment: EpisodeFragment
  )

  data class ContinueWatching(
    val guid: String?
  )
}
