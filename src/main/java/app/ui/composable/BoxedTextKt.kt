/*
 * Draws text centred in a rounded box with a minimum size, by default white text on the scrim
 * colour.
 */
package app.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.theme.scrim

@Composable
fun showBoxedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TypographyTokens.headlineSmall.regularStyle(),
    color: Color = Color.White,
    backgroundColor: Color = scrim,
    width: Dp
){
    // The caller's modifier applies first, then a 20dp minimum height and a minimum width of
    // width; text needing more room stretches the box past both.
    Box(
        modifier = modifier
            .heightIn(min = 20.dp)
            .widthIn(min = width)
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(6.dp)
            ),
        ) {
        // Only vertical padding is added, so text that widens the box reaches its side edges.
        Text(
            modifier = Modifier.padding(vertical = 3.dp).align(Alignment.Center),
            text = text,
            color = color,
            style=style
        )
    }
}
