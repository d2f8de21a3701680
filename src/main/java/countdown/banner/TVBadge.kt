/*
 * Draws a small label that never takes focus, with caller-chosen text, colors, shape and height,
 * styled with the regular subtitle-small type.
 */
package countdown.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TypographyTokens
import app.theme.badgeHeight
import app.theme.badgeTextPadding
import app.theme.regularStyle

@Composable
fun TVBadge(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color,
    contentColor: Color,
    height: Dp = badgeHeight,
    shape: Shape = CircleShape,
) {

    // The caller's modifier comes first, then clip and background, so the background also covers
    // the padding added after it. Height applies inside that padding, so the badge stands 7dp
    // taller than height: a height of 20.dp gives a 27.dp background. focusable(enabled = false)
    // keeps D-pad focus from landing on the badge.
    Box(
        modifier = Modifier
            .then(modifier)
            .clip(shape)
            .background(color = backgroundColor)
            .padding(horizontal = 9.dp, vertical = 3.5.dp)
            .height(height)
            .focusable(enabled = false)
    ) {
        // The text gets badgeTextPadding as well, inside the box's own padding.
        Text(
            modifier = Modifier.padding(badgeTextPadding),
            text = text,
            color = contentColor,
            style = regularStyle(TypographyTokens.subtitleSmall)
        )
    }
}
