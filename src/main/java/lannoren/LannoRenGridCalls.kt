package lannoren

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/** What a grid's tile draws: its item's data, width and focus. */
typealias GridItem = LannoRenGridItemMetadata

/** The grid rows under the livestream grid's call: [items] four a row, [onItemClick] with the item clicked. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createGridRows(
    title: String?,
    items: List<T>,
    onItemClick: (T) -> Unit,
    rowState: LannoRenScrollableRowState,
    gridTile: @Composable (GridItem) -> Unit,
): ImmutableList<LannoRenGridRow> = createGridRows(
    title = title,
    data = items,
    action = { onItemClick(it as T) },
    sharedScrollableRowState = rowState,
    itemContent = gridTile,
)

/** The scaffold under the livestream grid's call: its grid rows are rows of their own, so [gridMode] off is its one layout. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LannoRenScaffold(
    rows: List<LannoRenScaffoldRow>,
    focusController: app.dpad.FocusController,
    gridMode: Boolean,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
) = LannoRenScaffold(rows = rows, focusController = focusController, modifier = modifier)
