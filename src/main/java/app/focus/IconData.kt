package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The composable receives the Modifier to draw the icon with.
 */
data class IconData(
    val icon: @Composable (Modifier) -> Unit,
    val relativePositionToText: IconPosition,
)

/** Where an icon sits beside a badge's text. */
enum class IconPosition { START, END }
