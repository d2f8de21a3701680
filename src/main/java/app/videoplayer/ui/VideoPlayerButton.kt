/*
 * Icon buttons for the video player controls that take pressedColor as their tint while focused
 * and color otherwise, so they respond to D-pad focus as well as clicks. The Painter variant holds
 * the focus and tint logic, and the ImageVector overload only turns its vector into a painter and
 * delegates to it. The text variant keeps the same tint rule and also records whether it has
 * focus. While it is focused, an uppercased label is shown beside the icon through
 * VideoPlayerAnimatedVisibility.
 */
package app.videoplayer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.NoRippleTheme
import app.theme.SpacingScale
import app.theme.TypographyTokens
import app.theme.mediumStyle
import java.util.Locale

/**
 * Draws a tinted Icon that can take focus and clicks unless hidden is true. When hidden, the icon
 * is fully transparent and gets no focus requester, click handler or focus target, but keeps its
 * padding and size, so surrounding controls do not shift.
 */
@Composable
fun VideoPlayerButton(
    size: Dp,
    painter: Painter,
    contentDescription: String,
    color: Color = Color.White,
    pressedColor: Color,
    padding: Dp = SpacingScale.space8,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit,
    hidden: Boolean = false
) {
    // Starts as pressedColor until the focus callback replaces it. It is kept in remembered state
    // so each change recomposes the Icon with the new tint.
    val currentColor = remember { mutableStateOf(pressedColor) }
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleTheme) {
        // Only the end padding follows the padding argument, while the other three sides stay at
        // space8. For example, padding = 0.dp puts the icon flush against whatever follows it on
        // the end side.
        Icon(
            modifier = Modifier
                .then(
                    if (hidden) {
                        Modifier
                            .alpha(0f)
                    } else {
                        // focusRequester and onFocusChanged come before focusable because focus
                        // modifiers act on the focus target that follows them in the chain. Placed
                        // after it, they would neither see nor move this icon's focus.
                        Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged {
                                currentColor.value =
                                    if (it.isFocused) pressedColor else color
                                // The caller is told about focus only after the tint is updated,
                                // and only for visible buttons, since hidden ones have no focus
                                // target.
                                onFocusChanged(it.isFocused)
                            }
                            .clickable(onClick = onClick)
                            .focusable(enabled = true)
                    }
                )
                .padding(
                    start = SpacingScale.space8,
                    top = SpacingScale.space8,
                    end = padding,
                    bottom = SpacingScale.space8
                )
                .size(size),
            painter = painter,
            contentDescription = contentDescription,
            tint = currentColor.value
        )
    }
}

/**
 * Same button taking an ImageVector, which rememberVectorPainter turns into a painter remembered
 * across recompositions.
 */
@Composable
fun VideoPlayerButton(
    size: Dp,
    imageVector: ImageVector,
    contentDescription: String,
    color: Color = Color.White,
    pressedColor: Color,
    padding: Dp = SpacingScale.space8,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit,
    hidden: Boolean = false
) {
    VideoPlayerButton(
        size = size,
        painter = rememberVectorPainter(imageVector),
        contentDescription = contentDescription,
        color = color,
        pressedColor = pressedColor,
        padding = padding,
        focusRequester = focusRequester,
        onFocusChanged = onFocusChanged,
        onClick = onClick,
        hidden = hidden
    )
}

/**
 * Here the padding argument sets the icon's size, not its spacing. Focus drives the tint of both
 * the icon and the label, and also whether the label is shown.
 */
@Composable
fun VideoPlayerButtonWithText(
    text: String,
    painter: Painter,
    color: Color = Color.White,
    pressedColor: Color,
    padding: Dp = SpacingScale.space32,
    focusRequester: FocusRequester = FocusRequester(),
    showLabel: Boolean,
    onClick: () -> Unit
) {
    val currentColor = remember { mutableStateOf(pressedColor) }
    // Kept apart from the tint so the label can appear and disappear with focus.
    val isFocused = remember {
        mutableStateOf(false)
    }
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleTheme) {
        Box(
            modifier = Modifier
                .clip(RectangleShape)
                .padding(SpacingScale.space8)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    currentColor.value =
                        if (it.isFocused) pressedColor else color
                    isFocused.value = it.isFocused
                }
                .clickable(onClick = onClick)
                .focusable(enabled = true),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp)
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label is visible only while the outer Box holds focus. showLabel is
                    // handed on unchanged as the timeout flag.
                    VideoPlayerAnimatedVisibility(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 8.dp),
                        visible = isFocused.value,
                        timeout = showLabel,
                        animationType = SlideAnimationType.HorizontalSlideHalf
                    ) {
                        Text(
                            text = text.uppercase(Locale.ROOT),
                            color = currentColor.value,
                            style = mediumStyle(TypographyTokens.titleLarge)
                        )
                    }
                    // The icon's contentDescription reuses the label text, so accessibility
                    // services get a name even while the label is hidden.
                    Icon(
                        modifier = Modifier.size(padding),
                        painter = painter,
                        contentDescription = text,
                        tint = currentColor.value
                    )
                }
            }
        }
    }
}
