/*
 * Carries one cell's item, computed width and focus state to itemContent.
 */
package lannoren

import androidx.compose.ui.unit.Dp

data class LannoRenGridItemMetadata(
    val data: Any?,
    val itemWidth: Dp,
    val isFocused: Boolean
)
