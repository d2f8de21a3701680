package rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.model.PrereleaseMetadata
import app.model.Watchable
import app.model.WatchableGroup
import lannoren.LannoRenRowState
import lannoren.LannoRenScrollableRowState
import logging.Logger

/** A season's watchables as the watchable rows read them. */
internal val WatchableGroup.items: List<Watchable?> get() = watchables

internal val Watchable.isEpisode: Boolean get() = isEpisode()

internal val PrereleaseMetadata.isCurrentUserHasEarlyAccess: Boolean get() = currentUserHasEarlyAccess

/** A debug line, as the season rows log their focus moves. */
internal fun Logger.log(message: () -> Any?) = debug(message)

/** Scrolls the row to the item at [index] ([animate]d or at once); a negative index leaves it where it is. */
internal suspend fun LannoRenScrollableRowState.scrollToIndex(index: Int, animate: Boolean) {
    if (index < 0) return
    if (animate) lazyListState.animateScrollToItem(index) else lazyListState.scrollToItem(index)
}

/** The scrollable row as the watchable rows call it: [items] tiles [itemSpacing] apart, [onItemClick] on a click. */
@Composable
internal fun LannoRenScrollableRow(
    items: Int,
    state: LannoRenRowState,
    itemSpacing: Dp,
    onItemClick: (index: Int) -> Unit,
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) = lannoren.LannoRenScrollableRow(
    splitIndex = items,
    rowState = state,
    itemSpacing = itemSpacing,
    onItemSelected = onItemClick,
    content = content,
)
