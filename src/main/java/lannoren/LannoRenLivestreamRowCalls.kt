package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The scrollable row as the livestream rows call it: [onEvent] on a click; its tiles take their own width. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LannoRenScrollableRow(
    itemCount: Int,
    rowState: LannoRenRowState,
    minTileWidth: Dp?,
    onEvent: (index: Int) -> Unit,
    content: @Composable (index: Int, hasFocus: Boolean) -> Unit,
) = LannoRenScrollableRow(splitIndex = itemCount, rowState = rowState, onItemSelected = onEvent, content = content)
