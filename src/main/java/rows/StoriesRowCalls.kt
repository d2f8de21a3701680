package rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.model.ViewMetrics
import app.model.Watchable
import app.theme.CardSize
import app.theme.ShadowParams
import app.theme.TextPalette
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScrollableRow

// The calls of StoriesRow, in the forms it makes them.

/** The row of [size] cards; its parameters stand in another order than the watchable rows' form of the same types. */
@Composable
internal fun LannoRenScrollableRow(
    rowState: LannoRenRowState,
    size: Int,
    itemSpacing: Dp,
    onSelected: (index: Int) -> Unit,
    content: @Composable (index: Int, isFocused: Boolean) -> Unit,
) = LannoRenScrollableRow(
    splitIndex = size,
    rowState = rowState,
    itemSpacing = itemSpacing,
    onItemSelected = onSelected,
    content = content,
)

/** A story's card: its title, and [accessoryText] over it; the row gives it no image. */
@Composable
internal fun PhotonThumbnail(
    shadowParams: ShadowParams,
    title: String,
    style: TextPalette,
    accessoryText: String?,
    size: CardSize,
) = PhotonThumbnail(
    palette = shadowParams,
    imageUrl = "",
    textPalette = style,
    title = title,
    accessory = accessoryText?.let { ThumbnailAccessoryText(overlayText = it, bottomText = null) },
    dimensions = size.dimensions,
)

/** A watchable's views: the watchables carry no view count, so each story reads as not yet viewed. */
internal val Watchable.viewMetrics: ViewMetrics get() = ViewMetrics()

internal val ViewMetrics.count: Int get() = totalViews.toInt()
