package app.ui.composable

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ButtonState
import app.theme.Dimensions2
import app.theme.ShadowParams

// The kit's pieces as the paywall's plan card calls them.

/** The thumbnail frame with its shadow and size given as shadow and size. */
@Composable
fun CustomPhotonThumbnail(
    modifier: Modifier = Modifier,
    shadow: ShadowParams,
    size: Dimensions2,
    content: @Composable BoxScope.() -> Unit,
) = CustomPhotonThumbnail(modifier = modifier, palette = shadow, dimensions = size, content = content)

/** A tinted icon; a disabled one is drawn as decoration only, the same way. */
@Composable
fun PhotonIcon(iconRes: Int, tint: Color, enabled: Boolean) =
    PhotonIcon(iconRes = iconRes, tint = tint, modifier = if (enabled) Modifier.focusable() else Modifier)

/** A button drawn in a given state at a fixed width, which takes focus itself only when focusable. */
@Composable
fun PhotonButton(modifier: Modifier = Modifier, state: ButtonState, text: String?, width: Dp, focusable: Boolean) =
    PhotonButton(
        modifier = modifier.width(width).then(if (focusable) Modifier.focusable() else Modifier),
        state = state,
        text = text,
    )
