package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ShadowParams

/** The thumbnail as the collection rows call it: the image at [thumbnailUrl], in [shadowParams]. */
@Composable
fun PhotonThumbnail(thumbnailUrl: String, shadowParams: ShadowParams, modifier: Modifier = Modifier) =
    PhotonThumbnail(modifier = modifier, shadowParams = shadowParams, url = thumbnailUrl)
