package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The icon as the theater's badge icons call it: [resource] tinted [tintColor]. */
@Composable
fun PhotonIcon(resource: Int, tintColor: Color, modifier: Modifier = Modifier) =
    PhotonIcon(iconRes = resource, tint = tintColor, modifier = modifier)

/** The icon as the emote toast calls it. */
@Composable
fun PhotonIcon(icon: Int, modifier: Modifier = Modifier, color: Color) = PhotonIcon(iconRes = icon, tint = color, modifier = modifier)
