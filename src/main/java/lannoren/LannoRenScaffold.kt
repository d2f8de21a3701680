package lannoren

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.dpad.FocusController

/**
 * Shows rows on a TV, one above the other. The focus controller's active row (moved with the
 * remote's Up and Down keys) is the row that is active and scrolled into view; a row's titles are
 * drawn above its content. A nested scaffold is activated by the row that hosts it.
 */
@Composable
fun LannoRenScaffold(
    rows: List<LannoRenScaffoldRow>,
    focusController: FocusController,
    modifier: Modifier = Modifier,
    isNested: Boolean = false,
    headerContent: @Composable ColumnScope.() -> Unit = LannoRenScaffoldSingletons.content1,
    bottomContentPadding: Dp = 0.dp,
) {
    val activeRow by focusController.activeRow.collectAsState()
    val isLongPress by focusController.longPressState.collectAsState()
    val scrollableRowStates = remember(rows) { rows.map { LannoRenScrollableRowState() } }
    val listState = rememberLazyListState()
    // The row that the controller last moved from: its element keeps the focus until the row, inactive, recomposes
    // and lets it go, and it reports its focus again meanwhile; that report doesn't take the active row back.
    val move = remember { RowMove() }
    if (move.to != activeRow) move.apply { from = to; to = activeRow }

    if (!isNested) {
        DisposableEffect(focusController, rows.size) {
            focusController.activate(rows.size)
            onDispose { focusController.deactivate() }
        }
    }

    // The header is item 0, so row n is item n + 1; the first row keeps the header in view above it.
    LaunchedEffect(activeRow) {
        if (activeRow in rows.indices) listState.animateScrollToItem(if (activeRow == 0) 0 else activeRow + 1)
    }

    // A nested scaffold lies in a row of its host's list, which leaves its height open: it takes at most the screen's.
    val maxHeight = if (isNested) LocalConfiguration.current.screenHeightDp.dp else Dp.Infinity
    LazyColumn(modifier = modifier.heightIn(max = maxHeight), state = listState, userScrollEnabled = false) {
        item { Column { headerContent() } }
        itemsIndexed(rows) { index, row ->
            // A row that gives its height takes at least that much.
            Column(
                Modifier.heightIn(min = (row as? LannoRenScaffoldRow.SubtitledScaffoldRow)?.height ?: Dp.Unspecified)
                    // A background row is drawn on its own colour.
                    .background((row as? LannoRenScaffoldRow.BackgroundScaffoldRow)?.backgroundColor ?: Color.Transparent)
            ) {
                when (row) {
                    is LannoRenScaffoldRow.TitledScaffoldRow -> row.title?.let {
                        Text(text = it, style = row.titleStyle, color = row.color)
                    }
                    is LannoRenScaffoldRow.SubtitledScaffoldRow -> {
                        Spacer(Modifier.height(row.leadingSpacing))
                        row.title?.let { Text(text = it, style = row.titleStyle, modifier = Modifier.padding(start = row.titleSpacing)) }
                        row.subtitle?.let {
                            Text(text = it, style = row.subtitleStyle, modifier = Modifier.padding(start = row.titleSpacing, top = row.subtitleSpacing))
                        }
                    }
                    else -> Unit
                }
                row.content(
                    LannoRenRowState(
                        isRowActive = index == activeRow,
                        isLongPress = isLongPress,
                        // An element that takes focus makes its row the active one.
                        onRowElementFocused = { focused -> if (focused && index != move.from) focusController.activeRowListener(index) },
                        scrollableRowState = scrollableRowStates[index],
                    )
                )
                if (row is LannoRenScaffoldRow.SubtitledScaffoldRow) Spacer(Modifier.height(row.bottomSpacing))
            }
        }
        item { Spacer(Modifier.height(bottomContentPadding)) }
    }
}

/** The focus controller's last move: the row it left and the row it went to. */
private class RowMove(var from: Int = -1, var to: Int = -1)
