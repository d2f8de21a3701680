package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The boxed text as the PIF screen calls it: [padding] is its modifier, [s] its text, [modifier] its least width. */
@Composable
fun showBoxedText(padding: Modifier, s: String, modifier: Dp) = showBoxedText(modifier = padding, text = s, width = modifier)
