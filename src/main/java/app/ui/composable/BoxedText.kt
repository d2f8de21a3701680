package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The boxed text under the name the sign-in code calls it by. */
@Composable
fun BoxedText(modifier: Modifier = Modifier, text: String, style: TextStyle, backgroundColor: Color, width: Dp) =
    showBoxedText(modifier = modifier, text = text, style = style, backgroundColor = backgroundColor, width = width)
