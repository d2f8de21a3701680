/*
 * Defines one grid row as a subtitled scaffold row whose content is a scrollable row over that
 * row's own chunk of items. Selecting a cell passes its item to action. Each cell is drawn by
 * itemContent with metadata holding the item, a width and the focus state.
 */
package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.regularStyle
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow

/**
 * title and rowIndex are not stored; they are used only to choose the title passed to the
 * superclass.
 */
class LannoRenGridRow(
    title: String?,
    rowIndex: Int,
    private val columns: Int,
    private val data: List<Any>,
    private val action: (Any) -> Unit,
    private val sharedScrollableRowState: LannoRenScrollableRowState,
    private val itemContent: @Composable (metadata: LannoRenGridItemMetadata) -> Unit
) : SubtitledScaffoldRow(
    // Only the first row of the grid shows the title
    title = title.takeIf { rowIndex == 0 },
    titleStyle = TypographyTokens.headlineLarge.regularStyle(),
    subtitleSpacing = Dimensions.smallTileSize - 16.dp,
    enabled = true
) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // Copying rowState with the shared scrollable state makes every grid row use one state
        // object. For example, with a 1000dp screen, a 100dp bigTileSize and 4 columns, each item
        // is (1000 - 200) / 4 = 200dp wide.
        LannoRenScrollableRow(
            splitIndex = data.size,
            rowState = rowState.copy(scrollableRowState = sharedScrollableRowState),
            onItemSelected = { index -> action(data[index]) },
        ) { index, isFocused ->
            itemContent(
                LannoRenGridItemMetadata(
                    data = data[index],
                    itemWidth = (Dimensions.getScreenWidth() - (Dimensions.bigTileSize * 2)) / columns,
                    isFocused = isFocused
                )
            )
        }
    }
}
