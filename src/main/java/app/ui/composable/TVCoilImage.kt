/*
 * Loads an image from a URL with Coil and draws it inside a box sized by the caller's modifier.
 * Each composition builds an ImageRequest from the url and passes it to rememberAsyncImagePainter,
 * and Image paints whatever the painter currently holds. The second overload only renames the
 * address parameter and leaves contentDescription at its empty default.
 */
package app.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import com.ixdetix.tv.R.drawable as PhotonResources
import coil3.compose.LocalPlatformContext
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.size.Size

@Composable
fun TVCoilImage(
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    url: String?,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    val context = LocalPlatformContext.current
    val imageRequest = ImageRequest
        .Builder(context)
        .data(data = url)
        .apply {
            // Size.ORIGINAL asks Coil to decode the image at its source dimensions rather than at
            // the layout size.
            size(Size.ORIGINAL)
            // In previews, fall back to the logo.
            if (LocalInspectionMode.current) {
                error(PhotonResources.ic_angel_logo_white)
            }
        }.build()

    val painter = rememberAsyncImagePainter(imageRequest)

    // propagateMinConstraints passes the box's minimum size on to the Image, so the image fills
    // any minimum size set by the caller's modifier.
    Box(modifier = modifier, contentAlignment = alignment, propagateMinConstraints = true) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha
        )
    }
}

/** The same, as the rows and the hero carousel call it, with the address named `imageUrl`. */
@Composable
fun TVCoilImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) = TVCoilImage(modifier = modifier, url = imageUrl, alignment = alignment, contentScale = contentScale, alpha = alpha)
