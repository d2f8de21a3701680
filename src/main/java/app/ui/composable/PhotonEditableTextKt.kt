/*
 * Draws a single-line text field in the app's theme, with a focus effect made of an animated
 * border, shadow, background and scale. The two PhotonEditableText overloads and PhotonText all
 * end in the full overload, which differs only in the enabled and onClick values it gets. In that
 * overload, the focus flag set by onFocusChanged is the one piece of shared state. It drives a
 * single transition, and every visual property animates from that transition. The text itself is
 * not stored here: value comes from the caller and each edit goes back through onValueChange.
 */
package app.ui.composable

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalRippleConfiguration as LocalRippleTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.NoRippleTheme
import app.theme.Shadow
import app.theme.ShadowTokens
import app.theme.TypographyTokens
import app.theme.photonShadow
import app.theme.rgbaColor
import app.theme.toTextStyle
import app.ui.util.conditional
import app.ui.util.tweenSpec
import app.theme.offsetX
import app.theme.offsetY
import app.theme.blur

/**
 * Editable entry point without a click handler; it always passes enabled = true and leaves onClick
 * at its null default.
 */
@Composable
fun PhotonEditableText(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    width: Dp = 300.dp,
    height: Dp = 32.dp,
    error: Int? = null,
    focusRequester: FocusRequester? = null,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Naming enabled makes this call match only the full overload, so it cannot resolve back to
    // this function.
    PhotonEditableText(
        modifier = modifier,
        value = value,
        label = label,
        width = width,
        height = height,
        error = error,
        focusRequester = focusRequester,
        enabled = true,
        onFocusChange = onFocusChange,
        onValueChange = onValueChange,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
    )
}

/**
 * Full variant: a read-only field is still focusable and clickable, because enabled only sets
 * readOnly on BasicTextField.
 */
@Composable
fun PhotonEditableText(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    width: Dp = 300.dp,
    height: Dp = 32.dp,
    error: Int? = null,
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onClick: (() -> Unit)? = null,
) {
    // Theme colors are hex strings; a value that cannot be parsed falls back to white
    val focusBorderColor = try {
        // Parses the token as hex and ORs in 0xFF000000, so the color is always opaque; for
        // example "#3366CC" becomes 0xFF3366CC, and "80FFFFFF" becomes 0xFFFFFFFF because its
        // alpha byte is overwritten.
        Color(ColorTokens.focusBorder.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }
    val accentColor = try {
        Color(ColorTokens.accent.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }
    val focusedShadow = ShadowTokens.focused
    val unfocusedShadow = ShadowTokens.unfocused
    val backgroundColor = try {
        Color(ColorTokens.inputBackground.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }
    // Unfocused fill is translucent white, while the focused fill comes from the opaque theme
    // color parsed above.
    val unfocusedBackgroundColor = Color.White.copy(alpha = 0.3f)

    // Remembered without keys, so the focus flag survives recomposition and is written only by the
    // onFocusChanged handler below.
    val focusedState = androidx.compose.runtime.remember { mutableStateOf(false) }
    val isFocusedNow by focusedState

    // A single transition keyed on focus keeps every animated value below in step, so the colors,
    // shadow and scale start and finish together.
    val transition = updateTransition(isFocusedNow, label = "PhotonEditableText isFocused")

    // Border width and alpha both start at zero when unfocused, so the black that the color
    // channels fall back to is never visible.
    val borderWidth by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) 2.0f else 0.0f
    }
    val borderAlpha by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) 1.0f else 0.0f
    }
    // Colors are animated one channel at a time as floats and reassembled with rgbaColor at draw
    // time; the focused targets come from the parsed theme colors.
    val innerBorderRed by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusBorderColor.red else 0.0f
    }
    val innerBorderGreen by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusBorderColor.green else 0.0f
    }
    val innerBorderBlue by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusBorderColor.blue else 0.0f
    }
    val outerBorderRed by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) accentColor.red else 0.0f
    }
    val outerBorderGreen by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) accentColor.green else 0.0f
    }
    val outerBorderBlue by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) accentColor.blue else 0.0f
    }
    // The shadow moves between the focused and unfocused ShadowTokens values, field by field, over
    // the same 200 ms as the border.
    val shadowOffsetX by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusedShadow.offsetX else unfocusedShadow.offsetX
    }
    val shadowOffsetY by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusedShadow.offsetY else unfocusedShadow.offsetY
    }
    val shadowSpread by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusedShadow.spread else unfocusedShadow.spread
    }
    val shadowBlur by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) focusedShadow.blur else unfocusedShadow.blur
    }
    // Background channels, alpha included, blend between the opaque theme fill and the 30% white
    // fill.
    val backgroundRed by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) backgroundColor.red else unfocusedBackgroundColor.red
    }
    val backgroundGreen by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) backgroundColor.green else unfocusedBackgroundColor.green
    }
    val backgroundBlue by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) backgroundColor.blue else unfocusedBackgroundColor.blue
    }
    val backgroundAlpha by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) backgroundColor.alpha else unfocusedBackgroundColor.alpha
    }
    // A 2.5% enlargement on focus; with the default size, the 304 dp outer box draws at about
    // 311.6 dp wide. Modifier.scale changes only drawing, not layout, so neighbouring items do not
    // move.
    val scaleFactor by transition.animateFloat(transitionSpec = tweenSpec(200), label = "") {
        if (it) 1.025f else 1.0f
    }

    // The outer box is 4 dp wider and taller than the field, leaving a 2 dp band on each side.
    // That band matches the focused border width, and the accent-colored outer border and the
    // shadow are drawn around it.
    Box(
        modifier = modifier
            .height(4.dp + height)
            .width(width + 4.dp)
            .scale(scaleFactor)
            .border(
                BorderStroke(
                    borderWidth.dp,
                    rgbaColor(outerBorderRed, outerBorderGreen, outerBorderBlue, borderAlpha)
                ),
                RoundedCornerShape(6.dp)
            )
            .photonShadow(Shadow(shadowOffsetX, shadowOffsetY, shadowSpread, shadowBlur), 6.dp)
    ) {
        // The inner box carries the fill and the focus-border-colored stroke with a 5 dp corner,
        // one less than the outer 6 dp ring it sits inside.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .height(height)
                .width(width)
                .background(
                    rgbaColor(backgroundRed, backgroundGreen, backgroundBlue, backgroundAlpha),
                    RoundedCornerShape(5.dp)
                )
                .border(
                    BorderStroke(
                        borderWidth.dp,
                        rgbaColor(innerBorderRed, innerBorderGreen, innerBorderBlue, borderAlpha)
                    ),
                    RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            // Whether the focus requester is attached is decided by conditional with a null check.
            // Inside the block, the ?: fallback keeps the block from ever needing a non-null
            // assertion.
            val focusModifier = Modifier
                .conditional(focusRequester != null) {
                    focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier
                }
                .width(width)
                .height(height)
                .align(Alignment.CenterStart)
                .onFocusChanged { state ->
                    focusedState.value = state.isFocused || state.hasFocus
                    // Treating hasFocus as focused keeps the effect on while a child holds focus.
                    // The same merged flag that drives the transition is what the caller receives.
                    onFocusChange(focusedState.value)
                }
                .conditional(onClick != null) {
                    // The non-null assertion relies on this block running only when the flag
                    // passed to conditional is true.
                    Modifier.clickable(onClick = onClick!!)
                }
            // The same style is used for the entered text and, at half alpha, for the placeholder
            // label.
            val textStyle = TypographyTokens.body.toTextStyle()

            // Taps on the field show no ripple
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // The cursor is drawn in the accent color, parsed here with the same opaque-alpha
                // rule and white fallback as above.
                val cursorColor = try {
                    Color(ColorTokens.accent.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.White
                }
                // singleLine is fixed, so keyboardOptions and keyboardActions from the caller are
                // the only way to control what the IME action key does.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = focusModifier,
                    readOnly = !enabled,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(cursorColor),
                    decorationBox = { innerTextField ->
                        Box {
                            // The label acts as a placeholder while the field is empty
                            if (value.isEmpty() && label.isNotEmpty()) {
                                // Emptiness is checked on the raw value, so a visualTransformation
                                // cannot hide or show the label.
                                Text(
                                    text = label,
                                    style = textStyle.copy(color = textStyle.color.copy(alpha = 0.5f)),
                                )
                            }
                            // Called after the label so the editable text and cursor draw on top
                            // of the placeholder in the same Box.
                            innerTextField()
                        }
                    },
                )
                // The error icon is placed at the center-end of the inner box, inside its 12 dp
                // horizontal padding, over the right end of the field area.
                if (error != null) {
                    PhotonIcon(error, modifier = Modifier.align(Alignment.CenterEnd))
                }
            }
        }
    }
}

/**
 * Display-only wrapper: it passes enabled = false and no onValueChange, so the text cannot be
 * edited, while focus and onClick still work. It shows no label.
 */
@Composable
fun PhotonText(
    modifier: Modifier = Modifier,
    value: String = "",
    width: Dp = 300.dp,
    height: Dp = 32.dp,
    error: Int? = null,
    focusRequester: FocusRequester? = null,
    onFocusChange: (Boolean) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    // The error, focus and click parameters pass straight through, and keyboard options and visual
    // transformation stay at their defaults.
    PhotonEditableText(
        modifier = modifier,
        value = value,
        width = width,
        height = height,
        error = error,
        focusRequester = focusRequester,
        enabled = false,
        onFocusChange = onFocusChange,
        onClick = onClick,
    )
}
