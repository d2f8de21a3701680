package app.ui.composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * The remote's centre key (or Enter) clicks: on a button whose focus target follows this modifier, where the key
 * reaches (the click modifier after that target keeps a focus target of its own, which the focus never enters).
 */
fun Modifier.clickOnCenterKey(onClick: () -> Unit): Modifier = onKeyEvent { event ->
    val center = event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter
    if (center && event.type == KeyEventType.KeyUp) onClick()
    center
}
