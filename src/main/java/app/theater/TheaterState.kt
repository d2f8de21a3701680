/*
 * Immutable snapshot of a theater's project data, seasons, stories, rails, view metrics, badges
 * and QR overlay, with getters that hide the last-watched item when access is gated. The secondary
 * constructor maps badges, additionalBadges and gatewayText onto the above-logo, below-logo and QR
 * fields, and always sets isGuildAccessGated to false. The alias fields then default to those same
 * lists, so both badge names hold the same values.
 */
package app.theater

import app.experiments.QrCodeOverlayData
import app.model.ProjectMetadata
import app.model.SeasonItem
import app.model.ViewMetrics
import app.model.firstEpisode

/**
 * When isGuildAccessGated is true, lastWatchedItem stays stored but every derived getter below
 * treats it as absent.
 */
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
    val badges: List<TheaterBadge> = badgesAboveLogo,
    val additionalBadges: List<TheaterBadge> = badgesBelowLogo,
    val gatewayText: QrCodeOverlayData? = qrCodeOverlayData,
    val isMovie: Boolean = false,
) {
    /** The state in the form the view model builds it: the badges above and below the logo, the QR overlay. */
    constructor(
        projectMeta: ProjectMetadata,
        metadata: TheaterMetadata,
        seasons: List<Season>,
        stories: List<StoryState>,
        lastWatchedItem: SeasonItem?,
        rowAndTitleMap: Map<TheaterRow, String>,
        theaterRails: List<TheaterRail>,
        viewMetrics: ViewMetrics?,
        viewCounterBlurb: String?,
        badges: List<TheaterBadge>,
        additionalBadges: List<TheaterBadge>,
        gatewayText: QrCodeOverlayData?,
        isMovie: Boolean,
    ) : this(
        projectMeta, metadata, seasons, stories, lastWatchedItem, rowAndTitleMap, theaterRails, viewMetrics,
        viewCounterBlurb, badges, additionalBadges, gatewayText, isGuildAccessGated = false, isMovie = isMovie,
    )

    val hasLastWatchedItem: Boolean
        get() = accessibleLastWatchedItem != null
    /**
     * With gating on and a stored lastWatchedItem, hasLastWatchedItem is false and this falls back
     * to seasons.firstEpisode, which may also be null.
     */
    val lastWatchedItemOrDefault: SeasonItem?
        get() = accessibleLastWatchedItem ?: seasons.firstEpisode
    val accessibleLastWatchedItem: SeasonItem?
        get() = if (!isGuildAccessGated) {
            lastWatchedItem
        } else {
            null
        }
}
