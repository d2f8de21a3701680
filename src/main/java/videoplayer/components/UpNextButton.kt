/*
 * Draws an "up next" card pinned to the bottom-end corner of the enclosing Box, with a heading,
 * optional 16:9 artwork, an optional season/episode line, an optional title and a progress bar.
 * One focus-driven transition moves six animated floats, the red, green and blue channels of the
 * background and content colors, between their unfocused and focused theme values over 200 ms.
 * Theme hex strings are parsed on every composition. The caller supplies the progress value, the
 * click action and an optional focus requester.
 */
package videoplayer.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import animation.tweenTransitionSpec
import app.ui.composable.PhotonProgressBar
import app.ui.composable.TVCoilImage
import focus.createFocusState
import model.UpNext
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.boldStyle
import theme.colorOf
import theme.regularStyle

@Composable
fun BoxScope.UpNextButton(
    upNext: UpNext,
    progress: Float,
    focusRequester: FocusRequester?,
    onClick: () -> Unit,
) {
    // The interaction source from this state is handed to focusable below, which is how isFocused
    // follows real focus changes and drives the transition.
    val focusState = createFocusState()
    val transition = updateTransition(focusState.isFocused, label = "UpNextButton")

    // Theme colors are hex strings; unparsable values fall back to transparent.
    val focusedBackgroundColor =
        try {
            // Parsing trace: "#1A2B3C" loses its "#" and becomes 0x1A2B3C, and OR-ing 0xFF000000
            // makes the alpha fully opaque. Alpha digits in an eight-digit value are therefore
            // overridden. Non-hex text throws NumberFormatException, which lands in the catch.
            Color(ThemeColors.focusedBackgroundColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
    val focusedContentColor =
        try {
            Color(ThemeColors.focusedContentColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
    val backgroundColor =
        try {
            Color(ThemeColors.backgroundColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
    val contentColor =
        try {
            Color(ThemeColors.contentColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }

    // Only the colour channels are animated, with no alpha. Each channel moves from the unfocused
    // value to the focused one, or back, over 200 ms. The six floats are recombined with colorOf
    // where the background and text colours are needed.
    val backgroundRed by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedBackgroundColor.red else backgroundColor.red
    }
    val backgroundGreen by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedBackgroundColor.green else backgroundColor.green
    }
    val backgroundBlue by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedBackgroundColor.blue else backgroundColor.blue
    }
    val contentRed by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedContentColor.red else contentColor.red
    }
    val contentGreen by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedContentColor.green else contentColor.green
    }
    val contentBlue by transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") { focused ->
        if (focused) focusedContentColor.blue else contentColor.blue
    }

    Column(
        modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 21.dp, bottom = 30.dp)
                .width(121.dp)
                .clip(RoundedCornerShape(4.dp))
                .focusRequester(focusRequester ?: FocusRequester())
                .focusable(interactionSource = focusState.interactionSource)
                .clickable(onClick = onClick),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(colorOf(backgroundRed, backgroundGreen, backgroundBlue))
                    .padding(6.dp),
        ) {
            // This one colour is shared by every text line, so all of them fade together with the
            // background.
            val textColor = colorOf(contentRed, contentGreen, contentBlue)

            Text(
                text = stringResource(StringIds.end_of_asset_up_next_title),
                modifier = Modifier.padding(bottom = 3.dp),
                color = textColor,
                style = boldStyle(TypographyTokens.title),
            )

            // The artwork is left out entirely when there is no image URL, and the text lines then
            // move up.
            upNext.imageUrl?.let {
                TVCoilImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                    imageUrl = it,
                )
            }

            // The subtitle needs both numbers. The !! only restates this check, so a missing
            // season or episode hides the whole line instead of printing part of it.
            if (upNext.seasonNumber != null && upNext.episodeNumber != null) {
                Text(
                    text =
                        stringResource(
                            StringIds.end_of_asset_up_next_subtitle,
                            upNext.seasonNumber!!,
                            upNext.episodeNumber!!,
                        ),
                    modifier = Modifier.padding(top = 6.dp),
                    color = textColor,
                    style = regularStyle(TypographyTokens.body),
                )
            }

            // Long titles are cut at two lines and end with an ellipsis, which keeps the card's
            // height bounded within its 121 dp width.
            upNext.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 3.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = boldStyle(TypographyTokens.body),
                )
            }
        }

        // Parsed the same way as the theme colours above, so an unreadable value makes the bar
        // transparent.
        val progressColor =
            try {
                Color(ThemeColors.progressColor.removePrefix("#").toLong(16) or 0xFF000000)
            } catch (e: Exception) {
                Color.Transparent
            }

        // Sits below the padded inner column, so it spans the card's full width with square
        // corners and no background track.
        PhotonProgressBar(
            progress = progress,
            color = progressColor,
            cornerRadius = 0f,
            showBackground = false,
        )
    }
}
