package app.theater

import app.experiments.QrCodeOverlayData
import app.model.ProjectMetadata
import app.model.SeasonItem
import app.model.ViewMetrics
import app.model.firstEpisode

data class TheaterState(
    val projectMeta: ProjectMetadata,
    val metadata: TheaterMetadata,
    val seasons: List<Season>,
    val stories: List<StoryState>,
    val lastWatchedItem: SeasonItem?,
    val rowAndTitleMap: Map<TheaterRow, String>,
    val theaterRails: List<TheaterRail>,
    val viewMetrics: ViewMetrics?,
    val viewCounterBlurb: String?,
    val badgesAboveLogo: List<TheaterBadge>,
    val badgesBelowLogo: List<TheaterBadge>,
    val qrCodeOverlayData: QrCodeOverlayData?,
    val isGuildAccessGated: Boolean,
) {
    val hasLastWatchedItem: Boolean
        get() = accessibleLastWatchedItem != null
    val lastWatchedItemOrDefault: SeasonItem
        get() = accessibleLastWatchedItem ?: seasons.firstEpisode
    /**
     * Guild-gated access hides the last watched item, so hasLastWatchedItem is false and
     * lastWatchedItemOrDefault falls back to the first episode of seasons.
     */
    val accessibleLastWatchedItem: SeasonItem?
        get() = if (!isGuildAccessGated) {
            lastWatchedItem
        } else {
            null
        }
}
