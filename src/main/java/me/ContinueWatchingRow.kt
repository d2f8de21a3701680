package me

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.composable.PhotonThumbnail
import app.model.ProjectType
import app.model.Season
import app.model.Watchable
import app.resources2.StringIds
import app.discovery.rows.DynamicRowData
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow
import lannoren.LannoRenScrollableRowState
import text.formatTimeLeft
import app.theme.Dimensions
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.theme.TypographyTokens
import theme.regularStyle

/**
 * Draws one tile; with a null watchable every text falls back to an empty string and progress to
 * 0, though the time-left label is still built from the null position and credits.
 */
@Composable
private fun ContinueWatchingPhotonItem(
	watchable: Watchable?,
	projectType: ProjectType,
	title: String?,
	isLongPress: Boolean,
) {
	val timeLeft = formatTimeLeft(watchable?.watchPosition?.position, watchable?.source?.credits)
	val timeLeftText = stringResource(StringIds.continue_watching_time_left, timeLeft)
	// Episodes show their season and episode numbers in front of the title
	val subtitle = watchable?.let {
		when {
			projectType == ProjectType.Movie -> it.title
			// Both numbers must be present; for example, season 2 and episode 5 go into the
			// episode-title format string with the title, or an empty string. Otherwise the plain
			// title is used.
			it.seasonNumber != null && it.episodeNumber != null -> {
				stringResource(
					StringIds.continue_watching_episode_title,
					it.seasonNumber!!,
					it.episodeNumber!!,
					it.title ?: ""
				)
			}

			else -> {
				it.title
			}
		}
	}

	// The photon thumbnail wins and the TV thumbnail is the fallback; an empty string is passed
	// when both are null.
	val image = watchable?.photonThumbnail ?: watchable?.tvThumbnail
	// Long-pressed tiles are drawn without a shadow.
	val shadow = if (isLongPress) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams

	PhotonThumbnail(
		watchableData = image ?: "",
		accessoryText = ThumbnailAccessoryText(
			projectTitle = title ?: "",
			watchableTitle = subtitle ?: "",
			topRightText = timeLeftText
		),
		progress = watchable?.progress ?: 0f,
		shadowParams = shadow
	)
}

@Composable
private fun ContinueWatchingRowContent(
	data: Season,
	onItemClick: (Watchable) -> Unit = {},
	rowState: LannoRenRowState = LannoRenRowState(),
	rowData: DynamicRowData,
) {
	// The item count comes from data.items, and the same index is used for rowData.tileData, so
	// tileData needs at least as many entries as items.
	LannoRenScrollableRow(
		items = data.items.size,
		rowState = rowState,
		onClick = { index ->
			val watchable = data.items[index]
			if (watchable != null) {
				// Null entries are still drawn but ignore clicks.
				onItemClick(watchable)
			}
		},
		content = { index, isLongPress ->
			val watchable = data.items[index]
			val tileData = rowData.tileData[index]
			ContinueWatchingPhotonItem(
				watchable = watchable,
				projectType = tileData.projectType,
				title = tileData.projectTitle,
				isLongPress = isLongPress
			)
		}
	)
}

/**
 * A scaffold row with a small headline title whose content is the continue-watching row built from
 * the given season.
 */
class DynamicContinueWatchingRow(
	title: String,
	private val data: Season,
	private val action: (Watchable) -> Unit,
	private val scrollableRowState: LannoRenScrollableRowState,
	private val rowData: DynamicRowData
) : LannoRenScaffoldRow.SubtitledScaffoldRow(
	title = title,
	titleStyle = regularStyle(TypographyTokens.headlineSmall),
	contentSpacing = Dimensions.tileSizeWithSmall,
	overflowSpacing = Dimensions.minimalSpacing
) {

	@Composable
	override fun content(rowState: LannoRenRowState) {
			// Only the scrollable state is swapped in; the other fields of the scaffold's row
			// state are kept.
			val state = rowState.copy(
				scrollableRowState = scrollableRowState
			)
			ContinueWatchingRowContent(data, action, state, rowData = rowData)
	}
}
