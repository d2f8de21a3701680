/*
 * Draws a full-screen black box that centres its content and, outside previews, lays a cropped
 * remote image under that content, with the image's opacity taken from splashAlphaInterpolate
 * (fully opaque by default).
 */
package account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui.composable.TVCoilImage

@Composable
fun AuthBackground(
    backgroundUrl: String,
    splashAlphaInterpolate: Float = 1f,
    content: @Composable BoxScope.() -> Unit
) {
    // The black background is what shows wherever no image is drawn, for example in previews.
    Box(
        modifier = Modifier.background(Color.Black).fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The remote image is not loaded in previews
        if (!LocalInspectionMode.current) {
            TVCoilImage(
                modifier = Modifier.fillMaxSize(),
                url = backgroundUrl,
                contentScale = ContentScale.Crop,
                alpha = splashAlphaInterpolate
            )
        }
        // Content is emitted after the image, so it is painted on top of it.
        content()
    }
}
