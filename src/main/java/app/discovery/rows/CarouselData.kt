/*
 * Describes one carousel entry: project artwork and video, rating, genres, progress state and
 * layout, with a watch action derived from the progress fields. The secondary constructor accepts
 * the mapper's own names and genres of any type, and forwards everything to the primary
 * constructor. watchState reads continueWatching and hasLastWatchedItem on each access to choose
 * the action.
 */
package app.discovery.rows

import app.model.CardContent
import app.model.Certification
import app.model.ProjectType
import app.model.StringWithIcon
import app.model.Watchable
import kotlinx.datetime.LocalDateTime as ReleaseDate

/**
 * layoutConfig is the only property with no default, so every caller must pass it; seasonCount
 * defaults to -1.
 */
data class CarouselData(
    val projectSlug: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val backgroundUrl: String? = null,
    val videoUrl: String? = null,
    val countdownDate: ReleaseDate? = null,
    val accessoryText: StringWithIcon? = null,
    val qrCodeCtas: List<CardContent> = emptyList(),
    val contentRating: Certification? = null,
    val genres: List<String> = emptyList(),
    val continueWatching: Watchable? = null,
    val hasLastWatchedItem: Boolean = false,
    val projectType: ProjectType? = null,
    val seasonCount: Int = -1,
    val movieStatus: ProjectStatus = ProjectStatus.PublicDistribution,
    val releaseDate: ReleaseDate? = null,
    val showSideGradient: Boolean = true,
    val layoutConfig: LayoutConfig,
) {
    /**
     * The form the featured-carousel mapper builds, under its own names: cta for qrCodeCtas,
     * continuedWatchingContent for continueWatching, seasons for seasonCount and projectStatus for
     * movieStatus. Genres are kept as their text.
     */
    constructor(
        projectSlug: String?,
        description: String?,
        logoUrl: String?,
        backgroundUrl: String?,
        videoUrl: String?,
        countdownDate: ReleaseDate?,
        accessoryText: StringWithIcon?,
        cta: List<CardContent>,
        contentRating: Certification?,
        genres: List<Any>,
        continuedWatchingContent: Watchable?,
        hasLastWatchedItem: Boolean,
        projectType: ProjectType?,
        seasons: Int,
        projectStatus: ProjectStatus,
        releaseDate: ReleaseDate?,
        layoutConfig: LayoutConfig,
    ) : this(
        projectSlug, description, logoUrl, backgroundUrl, videoUrl, countdownDate, accessoryText, cta,
        contentRating, genres.map { it.toString() }, continuedWatchingContent, hasLastWatchedItem,
        projectType, seasons, projectStatus, releaseDate, layoutConfig = layoutConfig,
    )

    /**
     * It has a custom getter and no backing field, so it is recomputed on each read and is not
     * part of equals or copy.
     */
    val watchState: WatchState
        get() {
            // With no watchable there is nothing to resume, so the result is StartWatching
            // whatever hasLastWatchedItem says.
            val watchable = continueWatching ?: return WatchState.StartWatching
            val resumePosition = watchable.resumePosition
            return when {
                // A positive resume position wins over everything else: a position of 120 gives
                // ContinueWatching even when hasLastWatchedItem is true.
                resumePosition > 0 -> WatchState.ContinueWatching
                // A position of zero or less with no last-watched item gives StartWatching; with
                // one, it gives WatchNextEpisode.
                !hasLastWatchedItem -> WatchState.StartWatching
                else -> WatchState.WatchNextEpisode
            }
        }
}
