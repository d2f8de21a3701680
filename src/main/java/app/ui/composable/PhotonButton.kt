/*
 * Draws a themed, animated button whose whole look comes from a ButtonState. The first overload
 * works the state out from focus, press, enabled, secondary, checkable and selected, and it wires
 * up focus and click handling. The second overload takes a fixed state and adds no input handling.
 * Both hand an updateTransition over that state to PhotonButtonContent. PhotonButtonContent
 * animates every colour channel, alpha, shadow part and padding as a separate float and lays out
 * spacers, a bordered box, an icon/text row and an optional progress bar. parseHexColor turns the
 * theme's hex strings into the colour channels that get animated.
 */
package app.ui.composable

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.ixdetix.tv.R
import app.theme.ButtonState
import app.theme.LayoutSpec
import app.theme.PhotonButtonMinSize
import app.theme.Shadow
import app.theme.colorOf
import app.theme.photonShadow
import app.theme.rgbColor
import app.theme.textStyleOf
import app.ui.focus.rememberFocusState
import app.ui.text.thenIf
import app.ui.text.tweenSpec
import app.theme.backgroundColor
import app.theme.backgroundAlpha
import app.theme.contentColor
import app.theme.contentAlpha
import app.theme.borderAlpha
import app.theme.progressColor
import app.theme.shadow
import app.theme.expanded
import app.theme.checked
import app.theme.checkedIconColor
import app.theme.uncheckedIconColor
import app.theme.verticalPadding
import app.theme.horizontalPadding
import app.theme.expandedVerticalPadding
import app.theme.expandedHorizontalPadding
import app.theme.horizontalMargin
import app.theme.textStyle
import app.theme.blur
import app.theme.offsetY

/**
 * PhotonButton - focusable, clickable button with theme integration.
 *
 * The displayed [ButtonState] is derived from focus, press, enabled and selection,
 * and the button animates between states.
 *
 * @param modifier Modifier for the outer layout
 * @param enabled Whether the button can be focused and clicked
 * @param focusRequester Optional focus requester for explicit focus control
 * @param layoutSpec Layout specification (padding, text style)
 * @param icon Optional icon resource ID
 * @param text Optional button text
 * @param progress Progress shown below the content; hidden when negative
 * @param containerSize Size used to compute the progress bar width
 * @param minHeight Minimum height added to the vertical padding
 * @param minWidth Minimum width added to the horizontal padding
 * @param expandOnFocus Whether expanded states use the larger padding
 * @param secondary Whether the secondary state set is used
 * @param checkable Whether a check/radio icon is shown instead of [icon]
 * @param selected Whether the button is in selected state
 * @param onFocusChanged Callback when focus state changes
 * @param onClick Callback when button is clicked
 */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    layoutSpec: LayoutSpec = LayoutSpec.Large,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    containerSize: IntSize = IntSize(0, 0),
    minHeight: Dp = PhotonButtonMinSize,
    minWidth: Dp = PhotonButtonMinSize,
    expandOnFocus: Boolean = true,
    secondary: Boolean = false,
    checkable: Boolean = false,
    selected: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // focusState supplies isFocused and isPressed for the state choice below. Its
    // interactionSource is the one passed to focusable at 162, so those reads follow this button's
    // own focus and press interactions.
    val focusState = rememberFocusState()
    // Only the effect at 117 writes this. It starts as Default, so a secondary, checkable or
    // selected button first composes in Default and then animates to its own state once the effect
    // has run.
    var colorState by remember { mutableStateOf<ButtonState>(ButtonState.Default) }

    // Keyed on isFocused alone, so onFocusChanged runs on every focus change and also once after
    // the first composition with the starting focus value.
    LaunchedEffect(focusState.isFocused) {
        onFocusChanged(focusState.isFocused)
    }

    // The keys are every input the state choice reads. If one were dropped, such as selected,
    // changing it would not restyle the button until some other key changed.
    LaunchedEffect(
        focusState.isFocused,
        focusState.isPressed,
        enabled,
        secondary,
        checkable,
        selected
    ) {
        // These are the plain-button states, used unless one of the branches below replaces the
        // whole set.
        var defaultState: ButtonState = ButtonState.Default
        var focusedState: ButtonState = ButtonState.Focused
        var pressedState: ButtonState = ButtonState.FocusedPressed
        var selectedState: ButtonState = ButtonState.Selected
        // checkable is tested first, so it wins when secondary is also true. Only the checkable
        // focused state depends on selected; its pressed state does not.
        if (checkable) {
            defaultState = ButtonState.CheckableDefault
            focusedState = if (selected) ButtonState.CheckableFocusedSelected else ButtonState.CheckableFocused
            pressedState = ButtonState.CheckableFocusedPressed
            selectedState = ButtonState.CheckableSelected
        } else if (secondary) {
            defaultState = ButtonState.SecondaryDefault
            focusedState = ButtonState.SecondaryFocused
            pressedState = ButtonState.SecondaryFocusedPressed
            selectedState = ButtonState.SecondarySelected
        }
        // Focus beats selection, and selection beats default. Focus only counts when enabled. For
        // example, enabled, focused, not pressed, checkable and selected gives
        // CheckableFocusedSelected, while disabled, focused and selected falls through to
        // selectedState.
        colorState = when {
            enabled && focusState.isFocused -> if (!focusState.isPressed) focusedState else pressedState
            selected -> selectedState
            else -> defaultState
        }
    }

    // Each time colorState changes, every animateFloat in PhotonButtonContent moves from the old
    // state's target to the new one. When focusRequester is null, a new FocusRequester is created
    // in place and nothing else holds it.
    val transition = updateTransition(colorState, label = "PhotonButton")
    transition.PhotonButtonContent(
        modifier = modifier,
        layoutSpec = layoutSpec,
        checkable = checkable,
        icon = icon,
        text = text,
        progress = progress,
        containerSize = containerSize,
        minHeight = minHeight,
        minWidth = minWidth,
        expandOnFocus = expandOnFocus,
        contentModifier = Modifier
            .focusRequester(focusRequester ?: FocusRequester())
            .thenIf(enabled) {
                // Under thenIf(enabled), both the centre-key handler and clickable call the same
                // onClick. focusable is bound to focusState.interactionSource, which is what feeds
                // isFocused and isPressed above.
                Modifier
                    .clickOnCenterKey(onClick)
                    .focusable(interactionSource = focusState.interactionSource)
                    .clickable(onClick = onClick)
            }
    )
}

/**
 * PhotonButton drawn in a fixed [state], without focus or click handling.
 */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Default,
    layoutSpec: LayoutSpec = LayoutSpec.Large,
    checkable: Boolean = false,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    containerSize: IntSize = IntSize(0, 0),
    minHeight: Dp = PhotonButtonMinSize,
    minWidth: Dp = PhotonButtonMinSize,
    expandOnFocus: Boolean = true,
) {
    // The transition follows the given state directly, so changing state between compositions
    // still animates. The empty contentModifier leaves the box without focus or click handling.
    updateTransition(state, label = "PhotonButton").PhotonButtonContent(
        modifier = modifier,
        layoutSpec = layoutSpec,
        checkable = checkable,
        icon = icon,
        text = text,
        progress = progress,
        containerSize = containerSize,
        minHeight = minHeight,
        minWidth = minWidth,
        expandOnFocus = expandOnFocus,
        contentModifier = Modifier
    )
}

/**
 * Draws the button and animates its colours, shadow and padding between [ButtonState]s.
 */
@Composable
private fun Transition<ButtonState>.PhotonButtonContent(
    modifier: Modifier = Modifier,
    layoutSpec: LayoutSpec = LayoutSpec.Large,
    checkable: Boolean = false,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    containerSize: IntSize = IntSize(0, 0),
    minHeight: Dp = PhotonButtonMinSize,
    minWidth: Dp = PhotonButtonMinSize,
    expandOnFocus: Boolean = true,
    contentModifier: Modifier,
) {
    // Every property uses the same tweenSpec(200). Colours are split into red, green and blue
    // floats so each channel animates on its own, and colorOf or rgbColor rebuilds them at draw
    // time. Alpha comes from separate state fields, because parseHexColor always returns an opaque
    // colour.
    val backgroundAlpha by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.backgroundAlpha
    }
    // parseHexColor runs each time a target value is worked out for a state. An unparsable string
    // gives the fallback colour's channels here.
    val backgroundRed by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.backgroundColor).red
    }
    val backgroundGreen by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.backgroundColor).green
    }
    val backgroundBlue by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.backgroundColor).blue
    }
    val contentAlpha by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.contentAlpha
    }
    val contentRed by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.contentColor).red
    }
    val contentGreen by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.contentColor).green
    }
    val contentBlue by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.contentColor).blue
    }
    val borderRed by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.borderColor).red
    }
    val borderBlue by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.borderColor).blue
    }
    val borderGreen by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.borderColor).green
    }
    val borderAlpha by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.borderAlpha
    }
    val progressRed by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.progressColor).red
    }
    val progressBlue by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.progressColor).blue
    }
    val progressGreen by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        parseHexColor(state.progressColor).green
    }
    // The shadow is animated as blur, offsetY and alpha floats and rebuilt into a Shadow on the
    // box at 310.
    val shadowBlur by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.shadow.blur
    }
    val shadowOffsetY by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.shadow.offsetY
    }
    val shadowAlpha by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        state.shadow.alpha
    }
    // Padding grows only for states marked expanded, and only when expandOnFocus is true.
    val verticalPadding by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        if (state.expanded && expandOnFocus) {
            layoutSpec.expandedVerticalPadding
        } else {
            layoutSpec.verticalPadding
        }
    }
    val horizontalPadding by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        if (state.expanded && expandOnFocus) {
            layoutSpec.expandedHorizontalPadding
        } else {
            layoutSpec.horizontalPadding
        }
    }
    // Outer spacing that keeps the overall size constant while the padding is not expanded
    val verticalSpacer by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        if (!state.expanded && expandOnFocus) {
            // With verticalPadding 8 and expandedVerticalPadding 12, an unexpanded state puts 4
            // above and 4 below the box plus 8 and 8 inside it. An expanded state puts 0 outside
            // and 12 and 12 inside. A content-sized box therefore takes content+24 either way.
            layoutSpec.expandedVerticalPadding - layoutSpec.verticalPadding
        } else {
            // Expanded states, and every state when expandOnFocus is false, get no vertical
            // spacer.
            0f
        }
    }
    // horizontalMargin is added in every state, on both sides of the Row. The padding difference
    // works the same way as the vertical case above.
    val horizontalSpacer by animateFloat(transitionSpec = tweenSpec(200), label = "") { state ->
        layoutSpec.horizontalMargin + if (!state.expanded && expandOnFocus) {
            layoutSpec.expandedHorizontalPadding - layoutSpec.horizontalPadding
        } else {
            0f
        }
    }

    // One corner radius is shared by the shadow, border and background shapes, so the three
    // outlines match.
    val borderWidth = 3.dp
    val cornerRadius = 9.dp

    // The Row holds left spacer, Column, right spacer, and the Column holds top spacer, box,
    // bottom spacer. The animated spacers sit outside the box.
    Row(modifier = modifier) {
        Spacer(modifier = Modifier.size(horizontalSpacer.dp))
        Column {
            Spacer(modifier = Modifier.size(verticalSpacer.dp))
            // contentModifier is applied last, on the box itself, so focus and clicks cover the
            // box and its padding but not the spacers. The minimum size adds horizontalPadding and
            // verticalPadding once, while the inner padding adds them on both sides.
            Box(
                modifier = Modifier
                    .sizeIn(
                        minWidth = minWidth + horizontalPadding.dp,
                        minHeight = minHeight + verticalPadding.dp
                    )
                    .photonShadow(
                        Shadow(shadowBlur, offsetY = shadowOffsetY, alpha = shadowAlpha),
                        cornerRadius
                    )
                    .border(
                        borderWidth,
                        colorOf(borderRed, borderGreen, borderBlue, borderAlpha),
                        RoundedCornerShape(cornerRadius)
                    )
                    .background(
                        colorOf(backgroundRed, backgroundGreen, backgroundBlue, backgroundAlpha),
                        RoundedCornerShape(cornerRadius)
                    )
                    .then(contentModifier)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                ) {
                    // The icon slot is filled either by a check or radio icon or by the optional
                    // icon, followed by optional text.
                    Row {
                        // For checkable buttons the check/radio icon replaces icon. It is chosen
                        // from targetState, so it switches as soon as a transition starts instead
                        // of animating. Its colour comes straight from the theme string, not from
                        // the animated content channels.
                        if (checkable) {
                            if (targetState.checked) {
                                PhotonIcon(
                                    R.drawable.photon_circle_check,
                                    parseHexColor(targetState.checkedIconColor),
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                                // The 6dp gap is added only when text follows the icon.
                                if (text != null) {
                                    Spacer(modifier = Modifier.size(6.dp))
                                }
                            } else {
                                PhotonIcon(
                                    R.drawable.photon_radio_button_unchecked,
                                    parseHexColor(targetState.uncheckedIconColor),
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                                if (text != null) {
                                    Spacer(modifier = Modifier.size(6.dp))
                                }
                            }
                        } else {
                            // The plain icon gets the same animated content colour as the text, so
                            // both fade together.
                            icon?.let {
                                PhotonIcon(
                                    it,
                                    colorOf(contentRed, contentGreen, contentBlue, contentAlpha),
                                    modifier = Modifier.align(Alignment.CenterVertically)
                                )
                                if (text != null) {
                                    Spacer(modifier = Modifier.size(6.dp))
                                }
                            }
                        }
                        if (text != null) {
                            // The style is looked up from layoutSpec.textStyle; it is not animated
                            // with the state.
                            val style = textStyleOf(layoutSpec.textStyle)
                            Text(
                                text = text,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                color = colorOf(contentRed, contentGreen, contentBlue, contentAlpha),
                                style = style
                            )
                        }
                    }
                    // Any negative progress hides the bar; 0 and above shows it, and the value is
                    // passed through unchanged.
                    if (progress >= 0f) {
                        // The width is the container width converted from pixels, minus expanded
                        // padding and margin on both sides. For example, 600 px at density 2 is
                        // 300dp, and with padding 16 and margin 4 that leaves 300 − 40 = 260dp. It
                        // always uses the expanded padding, so the width does not change with
                        // focus.
                        val progressWidth = with(LocalDensity.current) { containerSize.width.toDp() } -
                            (layoutSpec.expandedHorizontalPadding + layoutSpec.horizontalMargin).dp * 2
                        // Progress colour is built with rgbColor from three channels only; no
                        // alpha is animated for it.
                        PhotonProgressBar(
                            Modifier
                                .padding(top = 4.dp)
                                .width(progressWidth),
                            progress,
                            rgbColor(progressRed, progressGreen, progressBlue)
                        )
                    }
                }
            }
            // Mirrors the top spacer, so the box stays vertically centred while the padding
            // animates.
            Spacer(modifier = Modifier.size(verticalSpacer.dp))
        }
        // Mirrors the left spacer, so the box stays horizontally centred.
        Spacer(modifier = Modifier.size(horizontalSpacer.dp))
    }
}

/**
 * Parses an "RRGGBB" hex string (optionally prefixed with "#") into an opaque colour,
 * with a fixed fallback colour when the string cannot be parsed.
 */
private fun parseHexColor(hex: String): Color =
    try {
        // removePrefix strips only one leading "#". OR-ing with 0xff000000 forces full alpha, so
        // any alpha digits in an eight-digit string are overridden. For example, "#3366CC" gives
        // 0x3366CC, which becomes 0xFF3366CC.
        Color(hex.removePrefix("#").toLong(16) or 0xff000000L)
    } catch (e: Exception) {
        // Any parse failure, such as non-hex characters, gives Magenta instead of throwing, so the
        // animations always get a colour.
        Color.Magenta
    }
