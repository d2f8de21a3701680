/*
 * Draws a round, theme-coloured icon button that animates between a selected and an unselected
 * look. One transition keyed on selected drives every animated value: the fill and icon colour
 * channels, the shadow, a 1.2 scale, and the padding and spacer sizes. The padding and spacer
 * values are set so their sums stay constant, so the button grows and shifts inside a fixed
 * footprint. Clicks go to onClick only when enabled, and focus changes are reported through
 * onCheckedChange.
 */
package app.ui.composable

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.LayoutSpec
import app.theme.ShadowTokens
import app.theme.Shadow
import app.theme.ThemeColors
import app.theme.argb
import app.theme.rgb
import app.theme.photonShadow
import app.ui.util.modifyIf
import app.ui.util.tweenSpec
import app.theme.offsetX
import app.theme.offsetY

@Composable
fun PhotonIconButton(
    modifier: Modifier = Modifier,
    style: LayoutSpec = LayoutSpec.Small,
    painterResId: Int,
    focusRequester: FocusRequester? = null,
    selected: Boolean,
    enabled: Boolean,
    color: Color? = null,
    disabledColor: Color? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Each theme colour is a hex string: the leading '#' is dropped, the rest is parsed base 16,
    // and OR with 0xFF000000 forces full alpha, so "#3366FF" becomes 0xFF3366FF. Text that is not
    // hex falls back to Color.Unspecified.
    val activeColor = color ?: try {
        Color(ThemeColors.primary.removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        Color.Unspecified
    }
    // The 0.2 alpha applies only to the theme fallback, because the elvis operator binds looser
    // than the copy call. A caller-supplied color is therefore used unchanged in both states.
    val activeDisabledColor = color ?: (try {
        Color(ThemeColors.onSurface.removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        Color.Unspecified
    }).copy(alpha = 0.2f)
    val secondaryColor = disabledColor ?: try {
        Color(ThemeColors.onPrimary.removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        Color.Unspecified
    }
    val secondaryDisabledColor = disabledColor ?: try {
        Color(ThemeColors.onSurface.removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        Color.Unspecified
    }

    val shadow1 = ShadowTokens.shadowLevel1
    val shadow2 = ShadowTokens.noShadow

    // All animations below share this transition and tweenSpec(200), so they start and finish
    // together whenever selected flips.
    val transition = updateTransition(selected, label = "PhotonIconButton")

    // Each colour channel is animated as its own float and recombined by argb at the Surface, so
    // the fill fades channel by channel between the two colours.
    val firstColor by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) activeColor.red else activeDisabledColor.red
    }
    val secondColor by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) activeColor.green else activeDisabledColor.green
    }
    val thirdColor by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) activeColor.blue else activeDisabledColor.blue
    }
    val fourthColor by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) activeColor.alpha else activeDisabledColor.alpha
    }
    // Only red, green and blue are animated for the icon tint; rgb builds the tint from these
    // three.
    val iconRed by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) secondaryColor.red else secondaryDisabledColor.red
    }
    val iconGreen by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) secondaryColor.green else secondaryDisabledColor.green
    }
    val iconBlue by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) secondaryColor.blue else secondaryDisabledColor.blue
    }
    // Despite its name, this value carries the shadow radius. When unselected, all four shadow
    // values come from noShadow.
    val firstTopInset by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) shadow1.radius else shadow2.radius
    }
    val shadowSpread by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) shadow1.spread else shadow2.spread
    }
    val shadowOffsetX by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) shadow1.offsetX else shadow2.offsetX
    }
    val shadowOffsetY by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) shadow1.offsetY else shadow2.offsetY
    }
    val firstScale by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) 1.2f else 1.0f
    }
    // The vertical padding plus secondHeight always equals style.height. Unselected, with height
    // 12 and iconSize 4, the result is a spacer of 8 plus padding of 4. Selected, it is a spacer
    // of 0 plus padding of 12.
    val firstHeight by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) style.height else style.iconSize
    }
    // Horizontally, firstWidth plus secondWidth always equals style.radius plus style.width,
    // whichever branch is taken.
    val firstWidth by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) style.width else style.gap
    }
    val secondHeight by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        if (it) 0f else style.height - style.iconSize
    }
    val secondWidth by transition.animateFloat(
        transitionSpec = tweenSpec(200),
        label = ""
    ) {
        style.radius + (if (it) 0f else style.width - style.gap)
    }

    // The spacers shrink as the padding around the button grows, so the overall footprint stays the same.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This spacer and the one above the Box use size, so they are square and add the same
        // amount in both directions.
        Spacer(modifier = Modifier.size(secondWidth.dp))
        Column() {
            Spacer(modifier = Modifier.size(secondHeight.dp))
            // Scale changes only drawing, not measured size, so the padding values alone decide
            // the layout.
            Box(
                modifier = Modifier
                    .padding(horizontal = firstWidth.dp, vertical = firstHeight.dp)
                    .scale(firstScale)
            ) {
                // The fixed 33dp circle is the visible button; the Box padding around it is what
                // animates.
                Surface(
                    modifier = Modifier
                        .size(33.dp)
                        .photonShadow(
                            Shadow(firstTopInset, shadowSpread, shadowOffsetX, shadowOffsetY),
                            enabled = true
                        )
                        .align(Alignment.Center)
                        .modifyIf(focusRequester != null) {
                            // The requester is attached ahead of focusable in the chain so that it
                            // can reach the focus target added below.
                            focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier
                        }
                        .onFocusChanged { onCheckedChange(it.isFocused) }
                        .modifyIf(enabled) {
                            // Only an enabled button gets a click handler and a focus target, so a
                            // disabled one ignores taps and keyboard focus.
                            Modifier.clickable(onClick = onClick).focusable()
                        },
                    shape = CircleShape,
                    color = argb(firstColor, secondColor, thirdColor, fourthColor),
                ) {}
                // The 16dp icon is centred over the 33dp circle and tinted with the animated rgb
                // colour.
                Image(
                    painterResource(id = painterResId),
                    contentDescription = "profile icon",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(16.dp)
                        .height(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(rgb(iconRed, iconGreen, iconBlue))
                )
            }
            // The bottom and trailing spacers mirror the top and leading ones, keeping the circle
            // centred as the padding changes.
            Spacer(modifier = Modifier.height(secondHeight.dp))
        }
        Spacer(modifier = Modifier.width(secondWidth.dp))
    }
}
