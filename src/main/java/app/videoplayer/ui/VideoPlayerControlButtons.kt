/*
 * Three buttons for the full-controls screen, each a thin wrapper over VideoPlayerButton or
 * VideoPlayerButtonWithText that passes the caller's tint as the resting colour and the file's
 * FocusedColor, the bright accent at full alpha, as the pressed colour. The wrappers differ only
 * in what they add around that shared button: horizontal padding, dimming for a disabled state, or
 * a text label.
 */
package app.videoplayer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.MainColor
import theme.hexColorWithAlpha

// The full-controls screen's buttons, on VideoPlayerButton: tinted at rest, the accent colour when focused.

private val FocusedColor = hexColorWithAlpha(MainColor.BrightAccent, 1f)

/**
 * Only this form forwards onFocusChanged, so callers that react to focus, such as showing a hint,
 * use the icon button.
 */
@Composable
fun VideoPlayerIconButton(
    size: Dp,
    icon: ImageVector,
    contentDescription: String,
    tint: Color,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (Boolean) -> Unit = {},
    horizontalPadding: Dp = 0.dp,
    onClick: () -> Unit,
) {
    // With the default 0.dp padding the Box adds no space, so the button lays out as if it were
    // unwrapped.
    Box(modifier = Modifier.padding(horizontal = horizontalPadding)) {
        VideoPlayerButton(
            size = size,
            imageVector = icon,
            contentDescription = contentDescription,
            color = tint,
            pressedColor = FocusedColor,
            focusRequester = focusRequester,
            onFocusChanged = onFocusChanged,
            onClick = onClick,
        )
    }
}

/** A disabled button is greyed out and does nothing when clicked. */
@Composable
fun VideoPlayerPainterButton(
    size: Dp,
    painter: Painter,
    contentDescription: String,
    tint: Color,
    focusRequester: FocusRequester = FocusRequester(),
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The dimmed button keeps its focusRequester and stays focusable, so D-pad navigation still
    // lands on it. enabled is checked inside the click lambda, so a disabled button swallows the
    // press instead of calling onClick.
    Box(modifier = Modifier.alpha(if (enabled) 1f else 0.4f)) {
        VideoPlayerButton(
            size = size,
            painter = painter,
            contentDescription = contentDescription,
            color = tint,
            pressedColor = FocusedColor,
            focusRequester = focusRequester,
            onClick = { if (enabled) onClick() },
        )
    }
}

/** The label shows beside the icon while the button is focused. */
@Composable
fun VideoPlayerLabeledButton(
    text: String,
    painter: Painter,
    tint: Color,
    size: Dp,
    isTv: Boolean,
    onClick: () -> Unit,
) {
    // size is passed as the padding, not as an icon size, and showLabel is isTv, so the text is
    // drawn only on TV.
    VideoPlayerButtonWithText(
        text = text,
        painter = painter,
        color = tint,
        pressedColor = FocusedColor,
        padding = size,
        showLabel = isTv,
        onClick = onClick,
    )
}
