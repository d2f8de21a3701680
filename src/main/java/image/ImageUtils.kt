package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil3.compose.LocalPlatformContext as LocalContext
import androidx.compose.ui.unit.Constraints
import coil3.request.ImageRequest
import coil3.size.Scale

/**
 * Maps a Compose [ContentScale] to the image loader's [Scale]: Fit and Inside scale to fit,
 * everything else fills.
 */
fun contentScaleOf(contentScale: ContentScale) = when (contentScale) {
    ContentScale.Fit,
    ContentScale.Inside -> Scale.FIT
    else -> Scale.FILL
}

@Composable
fun requestOf(model: Any?): ImageRequest {
    // An ImageRequest passes through as given; any other model, null included, becomes request
    // data built with the composition's context.
    return when (model) {
        is ImageRequest -> model
        else -> ImageRequest.Builder(LocalContext.current).data(model).build()
    }
}

val zeroSize = Constraints.fixed(0, 0)
