package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** A remote image of the Photon components, loaded by TVCoilImage. */
@Composable
fun PhotonImage(modifier: Modifier = Modifier, url: String?, contentScale: ContentScale = ContentScale.Fit) =
    TVCoilImage(modifier = modifier, url = url, contentScale = contentScale)

/** The same, as the logo thumbnails call it. */
@Composable
fun RemoteImage(modifier: Modifier = Modifier, imageUrl: String?, contentScale: ContentScale = ContentScale.Fit) =
    TVCoilImage(modifier = modifier, url = imageUrl, contentScale = contentScale)
