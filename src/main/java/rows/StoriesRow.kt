/*
 * Shows a titled, horizontally scrolling row of portrait thumbnails, one per watchable in the
 * list, and hands the chosen one to the action callback.
 */
package rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.Watchable
import app.resources.R
import app.theme.CardSize
import app.theme.ShadowParams
import app.theme.ThumbnailTextStyle
import app.theme.mediumSpacing
import app.theme.smallSpacing
import app.theme.tinySpacing
import app.ui.composable.PhotonThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow

internal class StoriesRow(
    title: String,
    private val data: List<Watchable>,
    private val action: (Watchable) -> Unit,
) : LannoRenScaffoldRow.SubtitledScaffoldRow(
    title = title,
    itemSpacing = tinySpacing,
) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // The row size comes from data.size, so every index given to onSelected and to the item
        // lambda is a valid position in data.
        LannoRenScrollableRow(
            size = data.size,
            rowState = rowState,
            itemSpacing = mediumSpacing + smallSpacing,
            onSelected = { index -> action(data[index]) },
        ) { index, isFocused ->
            val watchable = data[index]
            // Shadows are inverted relative to focus: the focused card is drawn without a shadow
            // and unfocused cards get the default one.
            PhotonThumbnail(
                shadowParams = if (isFocused) {
                    ShadowParams.NoShadowParams
                } else {
                    ShadowParams.DefaultShadowParams
                },
                title = watchable.name.orEmpty(),
                style = ThumbnailTextStyle.TextPalette.Standard,
                accessoryText = if (0 == watchable.viewMetrics.count) stringResource(R.stories_new) else null,
                size = CardSize.Portrait.Default,
            )
        }
    }
}
