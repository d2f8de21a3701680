/*
 * Provides two scroll-to-index lazy list variants, each as a column and a row entry point sharing
 * one private implementation. The carousel variant hands its content a padding modifier factory
 * and a scroll callback, so items can line up at a fixed offset from the leading edge. The TV
 * variant hands its content a measurement callback and a centering scroll callback, and records
 * each item's pixel size in a map that lives across recompositions. That map drives both the
 * centering math and the total scroll offset reported after layout. Scroll callbacks launch on a
 * composition-bound coroutine scope, so scrolls end when the list leaves composition.
 */
package app.ui.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.styleLocal as StyleLocals
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun CarouselLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    spacing: Dp,
    content: LazyListScope.((Int, Int) -> Modifier, (Int, Boolean) -> Unit) -> Unit
) = CarouselLazyList(true, modifier, state, spacing, content)

@Composable
fun CarouselLazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    spacing: Dp,
    content: LazyListScope.((Int, Int) -> Modifier, (Int, Boolean) -> Unit) -> Unit
) = CarouselLazyList(false, modifier, state, spacing, content)

@Composable
private fun CarouselLazyList(
    vertical: Boolean,
    modifier: Modifier,
    state: LazyListState,
    spacing: Dp,
    content: LazyListScope.((Int, Int) -> Modifier, (Int, Boolean) -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Rounded to whole pixels because the scroll APIs take an Int offset.
    val spacingPx = with(LocalDensity.current) { spacing.toPx() }.roundToInt()
    val memoryConstrained = StyleLocals.current.isMemoryConstrained()
    val config = LocalConfiguration.current

    val targetScreenSize = (if (vertical) config.screenHeightDp else config.screenWidthDp).dp

    // A negative index is ignored. Otherwise the list animates when asked to, or whenever memory
    // is constrained, and jumps only when neither holds. The negative offset leaves spacingPx of
    // room before the target item.
    val onScrollToIndex = { index: Int, animate: Boolean ->
        if (index >= 0) {
            scope.launch {
                if (animate || memoryConstrained) {
                    // Animate the scroll
                    state.animateScrollToItem(index, -spacingPx)
                } else {
                    // Immediately jump to the item
                    state.scrollToItem(index, -spacingPx)
                }
            }
        }
    }

    // The first item gets leading padding of spacing. The last item gets trailing padding of the
    // screen size minus spacing, so even it can scroll to the aligned position. For example, an
    // 800dp screen with 16dp spacing gives the last item 784dp of end padding. A lone item (index
    // 0 equal to itemCount - 1) gets both paddings.
    val carouselItemModifier = { index: Int, itemCount: Int ->
        if (vertical) Modifier.padding(
            top = if (index == 0) spacing else 0.dp,
            bottom = if (index == itemCount - 1) targetScreenSize - spacing else 0.dp
        ) else Modifier.padding(
           start = if (index == 0) spacing else 0.dp,
            end = if (index == itemCount - 1) targetScreenSize - spacing else 0.dp
        )
    }

    if (vertical) {
        LazyColumn(
            modifier = modifier,
            state = state,
            content = { content(this, carouselItemModifier, onScrollToIndex) }
        )
    } else {
        LazyRow(
            modifier = modifier,
            state = state,
            content = { content(this, carouselItemModifier, onScrollToIndex) }
        )
    }
}

@Composable
fun TVLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    spacing: Dp = 0.dp,
    onScrollOffset: ((Int) -> Unit)? = null,
    content: LazyListScope.((Int, LayoutCoordinates) -> Unit, (Int, Boolean) -> Unit) -> Unit
) = TVLazyList(true, modifier, state, spacing, onScrollOffset, content)

@Composable
fun TVLazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    spacing: Dp = 0.dp,
    onScrollOffset: ((Int) -> Unit)? = null,
    content: LazyListScope.((Int, LayoutCoordinates) -> Unit, (Int, Boolean) -> Unit) -> Unit
) = TVLazyList(false, modifier, state, spacing, onScrollOffset, content)

@Composable
private fun TVLazyList(
    vertical: Boolean,
    modifier: Modifier,
    state: LazyListState,
    spacing: Dp,
    onScrollOffset: ((Int) -> Unit)?,
    content: LazyListScope.((Int, LayoutCoordinates) -> Unit, (Int, Boolean) -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Written on every scroll request but not read in this function.
    var focusedIndex by remember { mutableStateOf(0) }
    // A plain map rather than Compose state, so adding sizes does not trigger recomposition. It is
    // keyed by item index and holds sizes in pixels.
    val itemScreenSizes = remember { mutableMapOf<Int, Int>() }
    val config = LocalConfiguration.current
    // Size in dp of the screen axis, less spacing on both sides.
    val targetScreenSize = (if (vertical) config.screenHeightDp else config.screenWidthDp) - spacing.value * 2
    // Converts dp to pixels with the density ratio. For example, a 960dp width with 24dp spacing
    // at 320 dpi gives 2 × 912 = 1824px.
    val visibleSize = config.densityDpi / 160f * targetScreenSize
    val memoryConstrained = StyleLocals.current.isMemoryConstrained()

    val onItemCoordinates = { index: Int, coordinates: LayoutCoordinates ->
        // Store the measured item size in pixels
        itemScreenSizes[index] = if (vertical) coordinates.size.height else coordinates.size.width
    }

    val smoothScroll = { index: Int, animate: Boolean ->
        if (index >= 0) {
            focusedIndex = index
            scope.launch {
                val adjustPosition: suspend (Int) -> Unit = { size: Int ->
                    // Center each item on scroll based on the size of the current focused item
                    val scrollRelativeSize = -((visibleSize - size) / 2).toInt()
                    if (animate && memoryConstrained) {
                        // Animate the scroll
                        state.animateScrollToItem(index, scrollRelativeSize)
                    } else {
                        // Immediately jump to the item
                        state.scrollToItem(index, scrollRelativeSize)
                    }
                }

                // Each pass scrolls toward the target so it can be composed and report its size
                // through onItemCoordinates. With no sizes known yet, the average is NaN, so 0 is
                // used.
                while (itemScreenSizes[index] == null) {
                    // Scroll using the average known item size until the target item has been measured
                    val avgItemScreenSizes = itemScreenSizes.values.average()
                    val sizeToLoad = if (avgItemScreenSizes.isNaN()) 0 else avgItemScreenSizes.roundToInt()
                    adjustPosition(sizeToLoad)
                }
                // Scroll with the actual item size once we know it
                adjustPosition(itemScreenSizes.getOrDefault(index, 0))
            }
        }
    }

    if (vertical) {
        LazyColumn(
            modifier = modifier,
            state = state,
            content = { content(this, onItemCoordinates, smoothScroll) }
        )
    } else {
        LazyRow(
            modifier = modifier,
            state = state,
            content = { content(this, onItemCoordinates, smoothScroll) }
        )
    }

    // Runs during composition, so reading firstVisibleItemIndex and its offset makes this
    // recompose as the list scrolls.
    if (onScrollOffset != null) {
        var currentScrollOffset = 0
        for (i in 0 until state.firstVisibleItemIndex) {
            // Unmeasured items count as 0px. For example, measured sizes 100 and 120, first
            // visible index 2 and an offset of 30 report 250.
            currentScrollOffset += itemScreenSizes.getOrDefault(i, 0)
        }
        currentScrollOffset += state.firstVisibleItemScrollOffset

        onScrollOffset(currentScrollOffset)
    }
}
