/*
 * Splits a flat list of items into grid rows of up to `columns` items each and wraps every chunk
 * in a LannoRenGridRow. Each row gets its index, so only row 0 shows the title, and all rows share
 * the same scrollable-row state.
 */
package lannoren

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * With 10 items and 4 columns, chunked gives rows of 4, 4 and 2, and empty data gives an empty
 * list. chunked throws if columns is zero or negative.
 */
fun createGridRows(
    title: String? = null,
    columns: Int = 4,
    data: List<Any>,
    action: (Any) -> Unit,
    sharedScrollableRowState: LannoRenScrollableRowState,
    itemContent: @Composable (metadata: LannoRenGridItemMetadata) -> Unit

): ImmutableList<LannoRenGridRow> = data.chunked(columns).mapIndexed { index, rowItems ->
    LannoRenGridRow(
        title = title,
        rowIndex = index,
        columns = columns,
        data = rowItems,
        action = action,
        sharedScrollableRowState = sharedScrollableRowState,
        itemContent = itemContent
    )
}.toImmutableList()
