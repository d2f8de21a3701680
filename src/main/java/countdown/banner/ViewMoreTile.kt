/*
 * Shows a fixed-size tile with a centered "view all" button whose visual state comes from the
 * caller's enabled and focused flags.
 */
package countdown.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.composable.PhotonButtonWithColors
import app.strings.PhotonResources
import app.theme.ButtonState
import app.theme.smallSpacing
import app.resources2.StringIds

@Composable
fun ViewMoreTile(
    width: Dp = 150.dp,
    height: Dp = 100.dp,
    padding: PaddingValues = PaddingValues(smallSpacing),
    focused: Boolean,
    enabled: Boolean,
) {
    // Padding comes after width and height, so it shrinks the space around the button inside the
    // fixed box rather than enlarging the tile. With the defaults the box is 150 by 100 dp.
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .padding(padding),
    ) {
        PhotonButtonWithColors(
            modifier = Modifier.align(Alignment.Center),
            icon = PhotonResources.photon_add,
            text = stringResource(StringIds.view_all),
            state = when (!enabled) {
                // Disabled wins over focus: enabled = false gives Disabled even when focused is
                // true.
                true -> ButtonState.Disabled
                // An enabled tile shows Focused only while focused, otherwise Default.
                false -> when (focused) {
                    true -> ButtonState.Focused
                    false -> ButtonState.Default
                }
            },
        )
    }
}
