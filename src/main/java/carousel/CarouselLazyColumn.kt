package carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A column whose rows scroll up to [topPadding] as they take focus, so the focused row keeps its place. [content]
 * gets each row's padding (by its index and the row count: a gap below every row but the last) and the scroll to a
 * row (animated or not).
 */
@Composable
fun CarouselLazyColumn(
    modifier: Modifier,
    state: LazyListState,
    topPadding: Dp,
    content: LazyListScope.(
        calculateItemPadding: (index: Int, count: Int) -> Modifier,
        scrollToItem: (index: Int, animate: Boolean) -> Unit,
    ) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val scrollToItem: (Int, Boolean) -> Unit = { index, animate ->
        scope.launch { if (animate) state.animateScrollToItem(index) else state.scrollToItem(index) }
    }
    val calculateItemPadding: (Int, Int) -> Modifier = { index, count ->
        if (index < count - 1) Modifier.padding(bottom = 8.dp) else Modifier
    }
    LazyColumn(modifier = modifier, state = state, contentPadding = PaddingValues(top = topPadding)) {
        content(calculateItemPadding, scrollToItem)
    }
}
