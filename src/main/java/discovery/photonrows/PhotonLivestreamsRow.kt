/*
 * Renders a scrollable row of livestream thumbnails, each labelled by its livestream status. A
 * live row with more than ten items is capped at ten and gets an extra View More tile. The same
 * index test decides both what a tile draws and which DynamicCTA a click sends to onCtaClick, so
 * the two callbacks stay in step.
 */
package discovery.photonrows

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discovery.rows.TileData
import app.model.LivestreamStatus
import app.nav.NavDestination
import app.resources2.StringIds
import app.strings.PhotonResources
import app.theme.BadgeAlignment
import app.theme.Dimensions
import app.theme.IconStyle
import app.theme.LivestreamAccessoryParams
import app.theme.ShadowParams.DefaultShadowParams
import app.theme.ShadowParams.NoShadowParams
import app.time.formatCountdown
import app.ui.composable.PhotonThumbnail
import app.util.nowOrDefault
import app.util.toEpochSeconds
import app.util.toLongDate
import app.util.toTimeString
import countdown.banner.ViewMoreTile
import dynamicui.DynamicCTA
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class PhotonLivestreamsRow(
    private val isLive: Boolean,
    title: String,
    private val projectSlug: String,
    private val data: List<TileData>,
    private val onCtaClick: (DynamicCTA) -> Unit,
) : SubtitledScaffoldRow(
    title,
    tileSize = with(Dimensions) { tileSizeWithSmall },
    tileMinSpacing = Dimensions.minimalSpacing,
) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // The extra tile appears only for a live row with over ten items; for example, a live row
        // of 14 shows 10 tiles plus the extra one, while a non-live row of 14 shows all 14.
        val includesSeeAll = isLive && data.size > 10

        val visibleItemsCount = if (includesSeeAll) 10 else data.size
        // With the extra tile, it sits at index visibleItemsCount, which is 10, so the row reports
        // 11 tiles; otherwise the count equals data.size.
        val itemsCountWithSeeAll = visibleItemsCount + if (includesSeeAll) 1 else 0

        // A slug made only of whitespace counts as no slug.
        val hasProjectSlug = projectSlug.isNotBlank()

        LannoRenScrollableRow(
            itemsCountWithSeeAll,
            state = rowState,
            onTileClick = { index ->
                val cta = if (includesSeeAll && index == visibleItemsCount) {
                    // With a slug, the CTA carries it and targets the project screen and tab;
                    // without one, it targets the livestreams screen and tab instead.
                    if (hasProjectSlug) DynamicCTA(
                        projectSlug,
                        null,
                        NavDestination.ProjectScreen,
                        NavDestination.ProjectTab,
                        label = "",
                    )
                    else DynamicCTA(
                        "",
                        null,
                        NavDestination.LivestreamsScreen,
                        NavDestination.LivestreamsTab,
                        label = "",
                    )
                } else {
                    // Indices below visibleItemsCount map straight to data, so in a capped row the
                    // items after the tenth are never reached.
                    data[index].cta as DynamicCTA
                }
                onCtaClick(cta)
            },
            renderTile = { index, isActive ->
                if (includesSeeAll && index == visibleItemsCount) {
                    // The View More tile's focus follows whether the whole row is active, while
                    // isActive marks this tile itself.
                    ViewMoreTile.render(
                        width = 120.dp,
                        paddingValues = PaddingValues(6.dp),
                        isActive = isActive,
                        isFocused = rowState.isRowActive,
                    )
                } else {
                    val item = data[index]

                    val shadowParams = if (isActive)
                        NoShadowParams.instance
                    else
                        DefaultShadowParams.instance

                    // A null status is treated like ENDED; any status other than ENDED, null or
                    // LIVE falls to the last branch, which shows a countdown.
                    when (item.livestreamStatus) {
                        LivestreamStatus.ENDED, null -> {
                            // A missing start time yields an empty date argument for the aired-on
                            // string.
                            val args = arrayOf(item.livestreamStartTime?.toLongDate() ?: "")
                            PhotonThumbnail(
                                thumbnailUrl = item.posterUrl,
                                shadowParams = shadowParams,
                                accessoryParams = LivestreamAccessoryParams(
                                    title = item.title,
                                    projectTitle = item.projectTitle,
                                    bottomText = stringResource(StringIds.livestream_aired_on_date, *args),
                                )
                            )
                        }
                        // Live items drop the bottom text and show a live-now label with a camera
                        // icon, with the badge aligned top end.
                        LivestreamStatus.LIVE -> {
                            PhotonThumbnail(
                                thumbnailUrl = item.posterUrl,
                                badgeAlignment = BadgeAlignment.TopEnd,
                                shadowParams = shadowParams,
                                accessoryParams = LivestreamAccessoryParams(
                                    title = item.title,
                                    projectTitle = item.projectTitle,
                                    bottomText = null,
                                    topRightText = stringResource(StringIds.discovery_screen_live_now),
                                    topRightIcon = PhotonResources.photon_video_cam,
                                    topRightIconStyle = IconStyle.BoldWhite,
                                ),
                            )
                        }
                        else -> {
                            // Both times are in epoch seconds for the countdown; startTime is null
                            // when the item has no start time.
                            val currentTime = nowOrDefault().toEpochSeconds()
                            val startTime = item.livestreamStartTime?.toEpochSeconds()
                            // The date and the time fill the live-on string in that order, each
                            // empty when no start time is set.
                            val args = arrayOf(
                                item.livestreamStartTime?.toLongDate() ?: "",
                                item.livestreamStartTime?.toTimeString() ?: ""
                            )
                            PhotonThumbnail(
                                thumbnailUrl = item.posterUrl,
                                shadowParams = shadowParams,
                                accessoryParams = LivestreamAccessoryParams(
                                    title = item.title,
                                    projectTitle = item.projectTitle,
                                    bottomText = stringResource(StringIds.livestream_live_on_date_time, *args),
                                    topRightText = formatCountdown(currentTime, startTime),
                                    topRightIcon = PhotonResources.photon_clock,
                                )
                            )
                        }
                    }
                }
            }
        )
    }
}
