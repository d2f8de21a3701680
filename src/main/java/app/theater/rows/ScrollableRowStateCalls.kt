package app.theater.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.Dimensions
import lannoren.LannoRenRowState
import lannoren.LannoRenScrollableRowState

/** Scrolls the row to the item at [index]; a negative index (nothing selected) leaves it where it is. */
suspend fun LannoRenScrollableRowState.scrollTo(index: Int) {
    if (index >= 0) lazyListState.scrollToItem(index)
}

/** The scrollable row as the project and season rows call it: [count] items [itemSpacing] apart, [onCardClick] on a click. */
@Composable
internal fun LannoRenScrollableRow(
    count: Int,
    state: LannoRenRowState,
    itemSpacing: Dp = Dimensions.mediumSpacing,
    onCardClick: (index: Int) -> Unit = { },
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) = lannoren.LannoRenScrollableRow(
    splitIndex = count,
    rowState = state,
    itemSpacing = itemSpacing,
    onItemSelected = onCardClick,
    content = content,
)
