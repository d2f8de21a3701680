package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.Dimensions

/**
 * The scrollable row as the livestream rows call it: [onEvent] on a click; its tiles take their own width, and the
 * first starts where the row's title does (the scaffold rows' title lead-in), right of the side navigation's icons.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LannoRenScrollableRow(
    itemCount: Int,
    onEvent: (index: Int) -> Unit,
    rowState: LannoRenRowState,
    minTileWidth: Dp,
    content: @Composable (index: Int, hasFocus: Boolean) -> Unit,
) = LannoRenScrollableRow(
    splitIndex = itemCount,
    rowState = rowState,
    itemSpacing = Dimensions.tileSizeWithMedium,
    onItemSelected = onEvent,
    content = content,
)
