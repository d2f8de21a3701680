/*
 * Draws a sidebar that spans half the screen width: a vertical gradient from transparent to black
 * sits behind a logo and a column of items supplied by the caller. The gradient's width is
 * animated toward one of three targets, chosen from increaseWidth and wide.
 */
package app.ui.composable

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixdetix.tv.R
import app.theme.Dimensions

@Composable
fun SidebarContent(
    wide: Boolean = false,
    increaseWidth: Boolean = false,
    skipAnimation: Boolean = false,
    items: @Composable ColumnScope.() -> Unit
) {
    // The transition is keyed on increaseWidth. With skipAnimation the tween lasts 0 ms, so the
    // width jumps straight to its target instead of sliding over 300 ms.
    val animatedWidth = updateTransition(
        targetState = increaseWidth,
        label = "Increase width of gradient"
    ).animateDp(
        transitionSpec = {
            tween(
                durationMillis = if (skipAnimation) 0 else 300
            )
        },
        label = "gradient"
    ) {
        // increaseWidth wins over wide, so with both true the gradient fills the whole half-screen
        // box. With both false it shrinks to 0.dp and nothing is drawn.
        when {
            it -> (Dimensions.getScreenWidth() / 2)
            wide -> Dimensions.bigTileSize
            else -> 0.dp
        }
    }

    // Children of this box are drawn in order, gradient first, so the logo and items appear on top
    // of it.
    Box(modifier = Modifier.width(Dimensions.getScreenWidth() / 2)
        .fillMaxHeight()) {
        // Gradient backdrop whose width follows the animation
        Box(
            modifier = Modifier
                .width(animatedWidth.value)
                .fillMaxHeight()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black)
                    )
                )
        )
        Box(
            modifier = Modifier
                .padding(start = 18.dp, top = 24.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_angel_logo_white),
                contentDescription = stringResource(R.string.content_desc_angel_logo),
                modifier = Modifier
                    .width(Dimensions.fieldWidthLarge)
            )
        }
        // The column is centred vertically on the start edge. items() runs in ColumnScope, so it
        // can use column-only modifiers.
        Column(
            modifier = Modifier
                .width(Dimensions.maxSpacing)
                .align(Alignment.CenterStart)
        ) {
            items()
        }
    }
}
