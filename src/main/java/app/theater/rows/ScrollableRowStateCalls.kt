package app.theater.rows

import lannoren.LannoRenScrollableRowState

/** Scrolls the row to the item at [index]; a negative index (nothing selected) leaves it where it is. */
suspend fun LannoRenScrollableRowState.scrollTo(index: Int) {
    if (index >= 0) lazyListState.scrollToItem(index)
}
