/*
 * Draws a two-segment horizontal bar for a percentage, with a white tick and the number at the
 * boundary between the segments. The value splits maxWidth into a fill-coloured share and a
 * theme-coloured remainder. An outer box grows from zero to maxWidth once, after the first
 * composition, and this reveals the bar. The label column is placed from the boundary width, which
 * is not animated.
 */
package app.ui.composable

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.regularStyle as textStyleOf

@Composable
fun StackedHorizontalBarChart(
    value: Int,
    fill: Color,
    maxWidth: Dp = 227.dp,
    barHeight: Dp = 27.dp,
    labelHeight: Dp = 59.dp,
    animationDuration: Int = 1000
) {
    // These are two shares of 100: the value and the rest. Each index pairs with the same index in
    // defaultColors.
    val data = listOf(value, 100 - value)

    val defaultColors = listOf(
        fill,
        // Theme colour is stored as a "#RRGGBB" hex string; fall back if it can't be parsed.
        try {
            // Or-ing with 0xFF000000 sets the alpha byte, so a six-digit hex string gives an
            // opaque colour.
            Color(ThemeColors.hexColor().removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.White
        }
    )

    // This is the boundary position in dp units: a value of 40 with a maxWidth of 227 gives 90.8.
    val width = value * maxWidth.value / 100f
    // For the same example the segment widths are [90.8, 136.2], and they sum to maxWidth.
    val listWidth = data.map { it * maxWidth.value / 100f }

    // It starts false so the first frame targets 0. Once it flips, the tween runs animatedWidth up
    // to maxWidth over animationDuration milliseconds.
    var startAnimation by remember { mutableStateOf(false) }
    val animatedWidth by animateFloatAsState(
        targetValue = if (startAnimation) maxWidth.value else 0f,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = "animateSize"
    )

    // Keyed on Unit, it runs once when the chart enters composition, so later changes to value do
    // not replay the reveal.
    LaunchedEffect(Unit) {
        startAnimation = true
    }

    // A width modifier only asks for a size within the incoming constraints, so the segments
    // inside are held to this growing width.
    Box(
        modifier = Modifier
            .width(animatedWidth.dp)
            .height(labelHeight),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            listWidth.forEachIndexed { index, width ->
                Box(
                    modifier = Modifier
                        .height(barHeight)
                        .width(width.dp)
                        .background(
                            color = defaultColors[index],
                            shape = RoundedCornerShape(1.5.dp)
                        )
                )
            }
        }

        val labelWidth = 48.dp
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = width.dp - (labelWidth / 2))
        ) {
            Divider(
                modifier = Modifier
                    .height(33.dp)
                    .width(3.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                thickness = 3.dp
            )

            Spacer(
                modifier = Modifier
                    .height(3.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = value.toString(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(labelWidth),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = textStyleOf(TypographyTokens.label)
            )
        }
    }
}
