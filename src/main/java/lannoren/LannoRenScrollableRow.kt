/*
 * Renders a horizontal TV row of focusable items on top of TVLazyRow and keeps focus, scrolling
 * and selection in step with a shared LannoRenRowState. Each item tracks its own focus through an
 * interaction source, and handleSplit may override that flag when the row is split into splitIndex
 * top items and a rest up to totalCount. A focused item scrolls the list and becomes lastFocused,
 * and only the item at lastFocused carries the row's focus requester, which the closing effect
 * asks for focus when the row turns active.
 */
package lannoren

import androidx.compose.foundation.focusable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import logging.LoggerFactory
import app.theme.Dimensions
import app.ui.composable.TVLazyRow
import app.ui.composable.clickOnCenterKey
import app.ui.text.thenIf
import kotlinx.collections.immutable.PersistentMap

@Composable
fun LannoRenScrollableRow(
    splitIndex: Int,
    totalCount: Int = splitIndex,
    rowState: LannoRenRowState,
    alreadyHandled: Boolean = false,
    itemSpacing: Dp = Dimensions.mediumSpacing,
    listState: LazyListState = rowState.scrollableRowState.lazyListState,
    exemptIndices: List<Int> = emptyList(),
    onItemSelected: (index: Int) -> Unit = { },
    content: @Composable (index: Int, isFocused: Boolean) -> Unit
) {
    val logger = remember {
        LoggerFactory.getLogger("LannoRenScrollableRow")
    }
    // One requester for the row, attached only to the item at lastFocused, so requesting focus
    // returns the user to where they left the row.
    val currentRowFocusRequester = remember { FocusRequester() }

    // TVLazyRow hands the content two callbacks; the scroll one is also registered as the state's
    // focus-change listener, so notifyFocusChanged scrolls this list.
    TVLazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) { onItemGloballyPositioned, scrollToItem ->
        rowState.scrollableRowState.setFocusChangeListener(scrollToItem)

        // Only the first splitIndex items are laid out; totalCount defaults to splitIndex, which
        // turns the split handling off.
        items(splitIndex) {
            val interactionSource = remember { MutableInteractionSource() }
            val itemIsFocused by interactionSource.collectIsFocusedAsState()

            //Enact top / bottom bar functionality
            rowState.scrollableRowState.itemStates[it] = itemIsFocused

            // A non-null result from handleSplit replaces the item's own focus flag, while null
            // keeps it.
            var contentIsFocused = handleSplit(rowState, it, splitIndex, totalCount) ?: itemIsFocused

            if (contentIsFocused) {
                if (!alreadyHandled) {
                    // alreadyHandled lets a caller that scrolls by itself suppress this, and
                    // isLongPress is passed through to the scroll.
                    scrollToItem(it, rowState.isLongPress)
                }
                rowState.scrollableRowState.lastFocused = it
                // The row is told of focus only when this item really holds it, not when the
                // focused look was lent by the split.
                if (itemIsFocused) {
                    rowState.onRowElementFocused(true)
                }
            }

            val isLastFocused = it == rowState.scrollableRowState.lastFocused
            // Exempt indices stay focusable while the row is active but cannot be selected by
            // click or center key.
            val itemIsActive = rowState.isRowActive && !exemptIndices.contains(it)


            // Padding adds only outer spacing: with splitIndex 4, item 0 gets start spacing and
            // item 3 gets end spacing.
            Box(
                modifier = Modifier
                    .thenIf(isLastFocused) {
                        Modifier.focusRequester(currentRowFocusRequester)
                    }
                    .padding(
                        start = if (it == 0) itemSpacing else 0.dp,
                        end = if (it == splitIndex - 1) itemSpacing else 0.dp
                    )
                    .thenIf(itemIsActive) { Modifier.clickOnCenterKey { onItemSelected(it) } }
                    .focusable(enabled = rowState.isRowActive, interactionSource = interactionSource)
                    .clickable(enabled = itemIsActive) { onItemSelected(it) }
                    .onGloballyPositioned { coordinates -> onItemGloballyPositioned(it, coordinates) }
            ) {
                // In a preview nothing holds focus, so item 0 is drawn focused to show that look.
                content(it, contentIsFocused || (LocalInspectionMode.current && it == 0))
            }
        }
    }

    // Keyed on isRowActive, so it reruns on each change and asks for focus only when the row has
    // become active.
    LaunchedEffect(rowState.isRowActive) {
        if (rowState.isRowActive) {
            try {
                currentRowFocusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // requestFocus throws IllegalStateException when the requester is attached to no
                // composed item, and the attempt is then dropped.
                logger.debug { "Focus request caused an IllegalStateException and was discarded" }
            }
        }
    }
}

/**
 * A handler for [scrollableRowState] that limits its active elements as Top and Bottom bars
 * However, uses default focus where a split is not required
 */
private fun handleSplit(
    scrollableRowState: LannoRenRowState,
    it: Int,
    splitIndex: Int,
    totalCount: Int
): Boolean? {
    // Runs only for the last top item of an active row that has items past the split. Example:
    // splitIndex 3 and totalCount 5 check only item 2, with indices 0 to 2 going to map and 3 and
    // 4 to bottomMap.
    if (scrollableRowState.isRowActive && it == splitIndex - 1 && splitIndex < totalCount) {
        val map = mutableMapOf<Int, Boolean?>()
        val bottomMap = mutableMapOf<Int, Boolean?>()
        (0 until totalCount).forEach { itemIndex -> if (itemIndex < splitIndex) map[itemIndex] = scrollableRowState.scrollableRowState.itemStates[itemIndex] else bottomMap[itemIndex] = scrollableRowState.scrollableRowState.itemStates[itemIndex] }
        // When no top item is flagged focused but a bottom one is, item 2 in the example reports
        // true and is drawn focused, so the top part still shows a selection.
        if (!map.containsValue(true) && bottomMap.containsValue(true)) {
            scrollableRowState.scrollableRowState.itemStates[splitIndex] = true
            (splitIndex + 1 until totalCount).forEach { itemIndex -> scrollableRowState.scrollableRowState.itemStates[itemIndex] = false }
            return it == splitIndex - 1
        }
    }
    return null
}

// Returns the updated map; the receiver itself is left unchanged
private operator fun <K, V> PersistentMap<K, V>.set(key: K, value: V): PersistentMap<K, V> = put(key, value)
