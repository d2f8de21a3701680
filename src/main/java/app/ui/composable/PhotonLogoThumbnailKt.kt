/*
 * Renders a 120 dp logo thumbnail whose shadow, image fade, selection border, size, scale and
 * outline colour all animate from one state transition. The public function creates the transition
 * from the target state. It passes that transition, the two URLs and the target's selection flag
 * to the content function. The content function derives every animated value from that one
 * transition as a 200 ms tween, so all of them move together. On memory-constrained devices the
 * shadow is flattened, image alpha stays at 1, and the background image becomes an empty spacer
 * unless the thumbnail is selected.
 */
package app.ui.composable

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.PhotonLogoState
import app.theme.PhotonShadow
import app.theme.ThemeColors
import app.theme.colorOf
import app.theme.drawShadowBehind
import app.theme.withAlpha
import app.ui.text.LocalDeviceProfile
import app.ui.text.transitionTween
import app.theme.isSelected
import app.theme.shadow
import app.theme.imageAlpha
import app.theme.outlineColor
import app.theme.outlineAlpha
import app.theme.blurRadius
import app.theme.offsetY

@Composable
fun PhotonLogoThumbnail(
    modifier: Modifier = Modifier,
    state: PhotonLogoState = PhotonLogoState.Default,
    imageUrl: String = "",
    overlayUrl: String = ""
) {
    // updateTransition keeps one transition across recompositions; a new state only retargets the
    // running animations toward that state's values.
    val transition = updateTransition(targetState = state, label = "PhotonLogoThumbnail")
    // The flag comes from the target state, not the animating one, so the spacer/image swap
    // switches at once while border and scale still animate.
    PhotonLogoThumbnailContent(transition, modifier, imageUrl, overlayUrl, state.isSelected)
}

/**
 * Animated thumbnail content driven by the given state [transition].
 */
@Composable
internal fun PhotonLogoThumbnailContent(
    transition: Transition<PhotonLogoState>,
    modifier: Modifier = Modifier,
    imageUrl: String = "",
    overlayUrl: String = "",
    isSelected: Boolean = false
) {
    // Read during composition and captured by the target-value lambdas below, so every state maps
    // to flat values while the device is constrained.
    val isMemoryConstrained = LocalDeviceProfile.current.isMemoryConstrained()
    val edgePadding = remember { 7f }
    // Evaluates to 116, the outline's unselected size and the fixed size of the image box.
    val innerSize = remember { 120f - 2 * 2f }

    // Shadow and image alpha are not animated on memory-constrained devices
    val shadowBlur by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (isMemoryConstrained) 0f else state.shadow.blurRadius
    }
    val shadowOffsetY by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (isMemoryConstrained) 0f else state.shadow.offsetY
    }
    val shadowAlpha by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (isMemoryConstrained) 1f else state.shadow.alpha
    }
    val imageAlpha by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (isMemoryConstrained) 1f else state.imageAlpha
    }

    val borderWidth by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (state.isSelected) 2f else 0f
    }
    val borderAlpha by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (state.isSelected) 1f else 0f
    }
    // With 7 dp padding on each side, the visible outline grows from 102 dp (116 − 14) to 106 dp
    // (120 − 14) on selection.
    val outlineSize by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (state.isSelected) 120f else innerSize
    }
    // Scaling changes drawing only, not layout: the 120 dp box is drawn at about 141 dp (120 ×
    // 1.17647) while still taking 120 dp.
    val thumbnailScale by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        if (state.isSelected) 1.17647f else 1f
    }

    // Outline color channels come from a "#RRGGBB" hex string; invalid input falls back to transparent
    val outlineRed by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        val color = try {
            // For "#112233", removing the prefix and parsing gives 0x112233; OR-ing 0xFF000000
            // forces full alpha for the ARGB Color. A non-hex string throws NumberFormatException,
            // and every channel then falls back to 0.
            Color(state.outlineColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
        color.red
    }
    val outlineGreen by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        val color = try {
            Color(state.outlineColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
        color.green
    }
    val outlineBlue by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        val color = try {
            Color(state.outlineColor.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.Transparent
        }
        color.blue
    }
    // The string is parsed only to validate it; on failure the alpha target is 0, so the outline
    // disappears whatever the channel values are.
    val outlineAlpha by transition.animateFloat(transitionSpec = transitionTween(200), label = "") { state ->
        try {
            state.outlineColor.removePrefix("#").toLong(16)
            state.outlineAlpha
        } catch (e: Exception) {
            0f
        }
    }

    Column(modifier = modifier) {
        Box(modifier = Modifier.size(120.dp).scale(thumbnailScale)) {
            // Padding is applied inside the fixed size, so the content is 102 dp wide (116 − 2 ×
            // 7).
            Box(
                modifier = Modifier
                    .size(innerSize.dp)
                    .padding(horizontal = edgePadding.dp)
                    .align(Alignment.Center)
            ) {
                // The background is drawn first, then the border. The border radius is 1 dp
                // smaller than the background's 6 dp.
                Box(
                    modifier = Modifier
                        .padding(vertical = edgePadding.dp)
                        .background(ThemeColors.thumbnailBackground.withAlpha(0.15f), RoundedCornerShape(6.dp))
                        .border(
                            borderWidth.dp,
                            ThemeColors.thumbnailBorder.withAlpha(borderAlpha),
                            RoundedCornerShape((6f - 1).dp)
                        )
                        .drawShadowBehind(
                            PhotonShadow(blurRadius = shadowBlur, offsetY = shadowOffsetY, alpha = shadowAlpha),
                            6.dp
                        )
                ) {
                    // The spacer keeps the box's size so layout does not change when the image is
                    // skipped.
                    if (isMemoryConstrained && !isSelected) {
                        Spacer(Modifier.fillMaxSize())
                    } else {
                        RemoteImage(
                            modifier = Modifier.fillMaxSize().alpha(imageAlpha),
                            imageUrl = imageUrl,
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // The overlay is always drawn, at its own size, centred above the background
                    // image because it comes later in the Box.
                    RemoteImage(modifier = Modifier.align(Alignment.Center), imageUrl = overlayUrl)
                }
            }
            // Declared after the image box, so the outline draws on top of it and scales with it.
            Box(
                modifier = Modifier
                    .size(outlineSize.dp)
                    .align(Alignment.Center)
                    .padding(edgePadding.dp)
                    .border(
                        2.dp,
                        colorOf(outlineRed, outlineGreen, outlineBlue, outlineAlpha),
                        RoundedCornerShape(6.dp)
                    )
            )
        }
    }
}
