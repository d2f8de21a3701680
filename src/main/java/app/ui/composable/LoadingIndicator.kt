/*
 * Draws a loading spinner centred in a Box: an image turned endlessly by an infinite transition,
 * plus a label below it for SmallWithText. The two shorter overloads only choose arguments for the
 * main one. The passed content is drawn only when useSpinner is false.
 */
package app.ui.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixdetix.tv.R
import app.theme.boldStyle as BoldStyle
import app.theme.TypographyTokens

/**
 * horizontalPadding insets the column; scale resizes everything drawn, spinner and label alike.
 */
@Composable
fun BoxScope.LoadingIndicator(
    useSpinner: Boolean = true,
    spinnerSize: LoadingIndicatorSize = LoadingIndicatorSize.Small,
    horizontalPadding: Dp = 0.dp,
    scale: Float = 1f,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Without the spinner only the given content is shown
    if (!useSpinner) return content()

    // Remembered, so the spin keeps its phase across recompositions.
    val transition = rememberInfiniteTransition("LoadingIndicator")
    // The angle climbs linearly from 0 to 360 every 750 ms and then restarts, which looks seamless
    // because 360 and 0 coincide; at 375 ms it is 180 degrees.
    val currentRotation by transition.animateFloat(
        0.0f,
        360.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 750,
                delayMillis = 0,
                easing = LinearEasing
            )
        ),
        "currentRotation"
    )

    // Scale acts at draw time: at 2 the spinner looks twice as big yet keeps its layout size.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = horizontalPadding)
            .scale(scale),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both small sizes share one drawable; each new enum value needs its own branch here.
        val resName = when (spinnerSize) {
            LoadingIndicatorSize.Small -> R.drawable.loader_spinner_small
            LoadingIndicatorSize.SmallWithText -> R.drawable.loader_spinner_small
            LoadingIndicatorSize.Large -> R.drawable.loader_spinner_large
        }
        // Only the image is rotated, so the label below stays upright.
        Image(
            painter = painterResource(resName),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .rotate(currentRotation)
        )
        // The label appears only for SmallWithText, 21 dp under the spinner.
        if (spinnerSize == LoadingIndicatorSize.SmallWithText) {
            Text(
                text = stringResource(R.string.loading_information),
                textAlign = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 21.dp),
                style = BoldStyle(TypographyTokens.displaySmall),
                maxLines = Int.MAX_VALUE
            )
        }
    }
}

/** The spinner's size; SmallWithText adds a label under the small spinner. */
enum class LoadingIndicatorSize { Small, SmallWithText, Large }

/** The same, as the screens call it, with the size named `size`. */
@Composable
fun BoxScope.LoadingIndicator(size: LoadingIndicatorSize) = LoadingIndicator(spinnerSize = size)

/** The player's form: the spinner shows only while [show], scaled by [size]. */
@Composable
fun BoxScope.LoadingIndicator(show: Boolean, size: Float) {
    // When show is false nothing is drawn; otherwise size is the scale factor for a small spinner.
    if (show) LoadingIndicator(scale = size)
}
