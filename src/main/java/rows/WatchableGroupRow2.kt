/*
 * Draws a scrollable row with one thumbnail tile per entry in data.items, and keeps a
 * currentSeason state in step with both the externally passed selectedSeason and whichever tile
 * gains focus. For each tile, the content lambda picks a title and a bottom text. Non-prerelease
 * items show their own fields, while prerelease items without them fall back to localized
 * placeholders built from the release date, time and time zone name. WatchablePhotonItem maps
 * these onto photonThumbnail, and clicks on non-null items go to onItemClick.
 */
package rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import components.photonThumbnail
import logging.LoggerFactory
import app.model.Season
import app.model.Watchable
import resources.Strings
import lannoren.LannoRenRowState
import lannoren.LannoRenScrollableRow
import app.theme.Dimensions
import app.theme.LineStyle
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import util.getTimeZoneName
import util.toHourMinute
import util.toShortDate

@Composable
fun WatchableGroupRowContent(
    data: Season,
    selectedSeason: Watchable? = null,
    useEarlyAccess: Boolean,
    onItemFocused: ((Watchable) -> Unit)? = null,
    onItemClick: (Watchable) -> Unit = {},
    rowState: LannoRenRowState = LannoRenRowState()
) {
    val itemSize = Dimensions.bigTileSize + Dimensions.tinySpacing

    val logger = remember { LoggerFactory.create("WatchableGroupRowContent") }

    // The initial value is computed only once; firstNotNullOf throws when data.items has no
    // non-null entry. Later selectedSeason changes reach this state only through the effect below.
    var currentSeason by remember {
        mutableStateOf(selectedSeason ?: data.items.firstNotNullOf { it })
    }

    // Scrolls the row to an externally selected season that differs from the current one.
    LaunchedEffect(selectedSeason) {
        selectedSeason?.apply {
            logger.log { "Season Picker: ${currentSeason.seasonId} -> $seasonId" }
            // Seasons are compared by seasonId, so an equal season passed again does not scroll
            // the row.
            if (seasonId != currentSeason.seasonId) {
                val seasonIndex = data.items.indexOf(selectedSeason)
                rowState.scrollableRowState.scrollToIndex(seasonIndex, false)
                logger.log { "mostRecentlyFocusedItem B: Season $seasonId $name" }
                currentSeason = this
            }
        }
    }

    LannoRenScrollableRow(
        items = data.items.size,
        state = rowState,
        itemSpacing = itemSize,
        onItemClick = { index ->
            data.items[index]?.apply {
                onItemClick(this)
            }
        }
    ) { index, isFocused ->
        val item = data.items[index]
        val tz = getTimeZoneName()
        // This is false when the item or its prerelease metadata is null, so such items take the
        // plain title and description branches.
        val isPrerelease = item?.prereleaseMetadata?.isPrerelease == true
        val releaseDate = item?.prereleaseMetadata?.pickAvailableDate(useEarlyAccess)
        // Branch order matters. A prerelease item with title "Pilot" keeps "Pilot", and with a
        // blank title and no date it gets the coming-soon title.
        val watchableTitle = when {
            item == null -> null
            !isPrerelease -> item.title
            !item.title.isNullOrBlank() -> item.title
            releaseDate == null -> stringResource(Strings.placeholder_episode_coming_soon_title)
            else -> stringResource(Strings.placeholder_episode_watch_on, releaseDate.toShortDate(), releaseDate.toHourMinute(), tz)
        }
        val bottomText = when {
            item == null -> null
            !isPrerelease -> item.description
            !item.description.isNullOrBlank() -> item.description
            releaseDate != null -> {
                // With a release date, users who have early access get the early-access wording;
                // everyone else gets the standard wording with the same date, time and zone.
                if (item.prereleaseMetadata?.isCurrentUserHasEarlyAccess == true) {
                    stringResource(Strings.placeholder_episode_description_early_access, releaseDate.toShortDate(), releaseDate.toHourMinute(), tz)
                } else {
                    stringResource(Strings.placeholder_episode_description, releaseDate.toShortDate(), releaseDate.toHourMinute(), tz)
                }
            }
            else -> stringResource(Strings.placeholder_episode_coming_soon_description)
        }
        // isFocused is passed as noShadow, so the focused tile is drawn without a shadow.
        WatchablePhotonItem(item, watchableTitle, bottomText, isFocused)

        if (onItemFocused != null && item != null) {
            // Keyed on isFocused, so this reruns on every focus change but acts only on gaining
            // focus. Setting currentSeason first keeps a matching selectedSeason from rescrolling.
            LaunchedEffect(isFocused) {
                if (isFocused) {
                    logger.log { "mostRecentlyFocusedItem A: Season ${item.seasonId} ${item.name}" }
                    currentSeason = item
                    onItemFocused(item)
                }
            }
        }
    }
}

@Composable
private fun WatchablePhotonItem(
    watchable: Watchable?,
    watchableTitle: String?,
    bottomText: String?,
    noShadow: Boolean
) {
    // The poster falls back from photonThumbnail to tvThumbnail to an empty string, progress
    // defaults to 0f, and projectTitle appears only for episodes.
    photonThumbnail(
        shadow = if (noShadow) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams,
        posterUrl = watchable?.photonThumbnail ?: watchable?.tvThumbnail ?: "",
        initialProgress =  watchable?.progress ?: 0f,
        thumbnailAccessoryText = ThumbnailAccessoryText(
            projectTitle = if (watchable?.isEpisode == true) watchable.name else null,
            watchableTitle = watchableTitle,
            bottomText = bottomText,
            bottomStyle = LineStyle.WhiteMultiLine
        )
    )
}
