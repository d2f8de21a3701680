package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text of the Photon components, in the given style and colour. */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, color: Color = Color.Unspecified) =
    androidx.compose.material3.Text(text = text, modifier = modifier, style = style, color = color)
