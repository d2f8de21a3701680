/*
 * Immutable, mostly nullable model of a playable item whose fields all have defaults. Getters
 * derive playback progress and a resume point from the saved watch position and the source's
 * duration and credits, and small predicates classify the item by its event type.
 */
package app.model

import kotlinx.datetime.LocalDateTime as ReleaseDate

data class Watchable(
    val type: EventType = EventType.UnknownEvent,
    val guid: String? = null,
    val id: String? = null,
    val description: String? = null,
    val shortDescription: String? = null,
    val episodeNumber: Int? = null,
    val name: String? = null,
    val poster: String? = null,
    val seasonId: String? = null,
    val seasonNumber: Int? = null,
    val watchableSlug: String? = null,
    val projectSlug: String? = null,
    val introStartTime: Int? = null,
    val introEndTime: Int? = null,
    val source: WatchableSource? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val upNext: Watchable? = null,
    val vaSlug: String? = null,
    val prereleaseMetadata: PrereleaseMetadata? = null,
    val releaseDate: ReleaseDate? = null,
    val watchPosition: WatchPosition = WatchPosition(position = 0),
    val heroImage: String? = null,
    val carouselHeroImage: String? = null,
    val tvPoster: String? = null,
    val tvThumbnail: String? = null,
    val vmapUrl: String? = null,
    val scenesData: List<Any> = emptyList(),
    val photonThumbnail: String? = null,
    val isTrailerM3U8: Boolean = false,
    val projectType: String? = null,
    val tags: List<Any> = emptyList(),
    val isWatermarked: Boolean = false,
    val category: Category = Category.None,
    val isSourceMaterialPublic: Boolean = false,
) {
    /**
     * Fraction watched: position 30 of duration 120 gives 0.25. No source or 0/0 (NaN) gives 0,
     * and an overshoot clamps to 1.
     */
    val progress: Float
        get() = (source?.duration?.let { (watchPosition.position.toFloat() / it).takeUnless { p -> p.isNaN() } } ?: 0f).coerceIn(0f, 1f)

    // Resume from the saved position only while it lies before the source's resume limit.
    val resumePosition: Int
        get() = if (isMovie()) {
            // Stories items always restart from zero.
            0
        } else {
            val position = watchPosition.position
            val issueEnd = source?.duration ?: 0
            // The limit is credits when known, else duration minus one: duration 100 gives 99, so
            // position 99 resumes at 0. Without a source the limit is -1.
            val resumePositionUpperLimit = source?.credits ?: (issueEnd - 1)
            if (position < resumePositionUpperLimit) position else 0
        }

    fun isMovie() = type == EventType.Stories

    fun isEpisode() = type == EventType.Episode

    fun isNotMovieOrEpisode() = !isMovie() && !isEpisode()

    /**
     * Null metadata counts as no early access.
     */
    fun isEpisodeWithPrerelease() = isEpisode() && prereleaseMetadata?.isEarlyAccessNow == true
}
