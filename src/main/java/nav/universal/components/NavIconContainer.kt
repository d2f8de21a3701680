/*
 * Draws a navigation icon at a fixed size inside a Box shifted 16 dp to the right, with one alpha
 * chosen from the selected and pressed flags. The icon comes from a drawable resource, from a URL
 * or is left blank, and any trackingInfo lambda then gets the Box scope and that same alpha.
 */
package nav.universal.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.NavIcon
import app.theme.Dimensions
import app.ui.composable.TVCoilImage

/**
 * Renders the nav icon, dimmed according to its state, and the icon's optional overlay content.
 */
@Composable
fun RowScope.NavIconContainer(
    icon: NavIcon,
    isSelected: Boolean = false,
    isPressed: Boolean = false,
) {
    // Selected is checked first, so isSelected and isPressed both true give 1.0.
    val backgroundAlpha = when {
        isSelected -> 1.0f
        isPressed -> 0.7f
        else -> 0.3f
    }

    Box(
        modifier = Modifier
            .width(width = Dimensions.iconSize)
            .offset(x = 16.dp)
            .align(alignment = Alignment.CenterVertically),
    ) {
        val defaultModifier = Modifier.size(size = Dimensions.iconSize)

        // EmptyIcon draws nothing, but the Box keeps its width, so the layout does not change.
        when (icon) {
            is NavIcon.ResIcon -> {
                Image(
                    painter = painterResource(id = icon.resId),
                    contentDescription = "",
                    modifier = defaultModifier,
                    alpha = backgroundAlpha,
                )
            }

            is NavIcon.UrlIcon -> {
                TVCoilImage(
                    modifier = defaultModifier,
                    url = icon.url,
                    alpha = backgroundAlpha,
                )
            }

            is NavIcon.EmptyIcon -> Unit
        }

        // Invoked after the image, so anything it draws sits above it in the Box; when it is null
        // nothing extra is drawn.
        icon.trackingInfo?.invoke(this, backgroundAlpha)
    }
}
