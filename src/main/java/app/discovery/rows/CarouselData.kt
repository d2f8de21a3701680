package app.discovery.rows

import app.model.Certification
import app.model.ProjectType
import app.model.StringWithIcon
import app.model.Watchable
import kotlinx.datetime.LocalDateTime as ReleaseDate

/**
 * layoutConfig has no default, so every construction must pass it explicitly.
 */
data class CarouselData(
    val projectSlug: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val backgroundUrl: String? = null,
    val videoUrl: String? = null,
    val countdownDate: ReleaseDate? = null,
    val accessoryText: StringWithIcon? = null,
    val qrCodeCtas: List<StringWithIcon> = emptyList(),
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
     * Computed on each read from continueWatching and hasLastWatchedItem.
     */
    val watchState: WatchState
        get() {
            // No watchable at all always means starting fresh.
            val watchable = continueWatching ?: return WatchState.StartWatching
            val resumePosition = watchable.resumePosition
            // A positive resume position wins first; otherwise hasLastWatchedItem picks between
            // starting and the next episode. E.g. resumePosition 0 with hasLastWatchedItem true
            // gives WatchNextEpisode.
            return when {
                resumePosition > 0 -> WatchState.ContinueWatching
                !hasLastWatchedItem -> WatchState.StartWatching
                else -> WatchState.WatchNextEpisode
            }
        }
}
