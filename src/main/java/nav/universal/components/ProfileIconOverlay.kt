/*
 * Draws a URL image as a circle at the standard icon size, centered in the enclosing Box, with the
 * alpha the caller passes.
 */
package nav.universal.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.theme.Dimensions
import app.ui.composable.TVCoilImage

@Composable
fun BoxScope.ProfileIconOverlay(
    image: String,
    alpha: Float,
) {
    // FillHeight scales the image to the box height before the circular clip trims what falls
    // outside.
    TVCoilImage(
        modifier = Modifier
            .size(size = Dimensions.iconSize)
            .align(alignment = Alignment.Center)
            .clip(shape = CircleShape),
        url = image,
        contentScale = ContentScale.FillHeight,
        alpha = alpha,
    )
}
