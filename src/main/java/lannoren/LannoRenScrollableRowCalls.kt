package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.theme.Dimensions

/**
 * The scrollable row as the guild rows call it: itemCount items, onIndexSelected on a click, and
 * the selected (completed) indices not clickable. In these forms the first tile starts where the
 * row's title does, right of the side navigation, as in the livestream rows.
 */
@Composable
fun LannoRenScrollableRow(
    itemCount: Int,
    rowState: LannoRenRowState,
    onIndexSelected: (index: Int) -> Unit = { },
    selectedIndices: List<Int> = emptyList(),
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) = LannoRenScrollableRow(
    splitIndex = itemCount,
    rowState = rowState,
    itemSpacing = Dimensions.tileSizeWithMedium,
    exemptIndices = selectedIndices,
    onItemSelected = onIndexSelected,
    content = content,
)

/** The same, as the watch rows call it: items items, onClick on a click. */
@Composable
fun LannoRenScrollableRow(
    items: Int,
    rowState: LannoRenRowState,
    itemSpacing: Dp = Dimensions.tileSizeWithMedium,
    onClick: (index: Int) -> Unit = { },
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) = LannoRenScrollableRow(
    splitIndex = items,
    rowState = rowState,
    itemSpacing = itemSpacing,
    onItemSelected = onClick,
    content = content,
)

/** The same, as the project and season rows call it: count items, onCardClick on a click. */
@Composable
fun LannoRenScrollableRow(
    count: Int,
    state: LannoRenRowState,
    onCardClick: (index: Int) -> Unit = { },
    itemSpacing: Dp = Dimensions.tileSizeWithMedium,
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) = LannoRenScrollableRow(
    splitIndex = count,
    rowState = state,
    itemSpacing = itemSpacing,
    onItemSelected = onCardClick,
    content = content,
)

/** The same, as the collection rows call it: onTileClick on a click, renderTile draws each tile. */
@Composable
fun LannoRenScrollableRow(
    count: Int,
    state: LannoRenRowState,
    onTileClick: (index: Int) -> Unit,
    renderTile: @Composable (index: Int, isActive: Boolean) -> Unit
) = LannoRenScrollableRow(
    splitIndex = count,
    rowState = state,
    itemSpacing = Dimensions.tileSizeWithMedium,
    onItemSelected = onTileClick,
    content = renderTile,
)
