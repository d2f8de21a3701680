package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import app.ui.composable.PhotonButton
import app.ui.composable.TVCoilImage

/** A button with an icon and a text, as the livestream details call it: the Photon button. */
@Composable
fun IconTextButton(
    focusRequester: FocusRequester? = null,
    icon: Int,
    text: String,
    onFocusChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) = PhotonButton(focusRequester = focusRequester, icon = icon, text = text, onFocusChanged = onFocusChanged, onClick = onClick)

/** An image loaded from its URL: the Coil image. */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    imageUrl: String?,
    contentScale: ContentScale = ContentScale.Fit,
) = TVCoilImage(modifier = modifier, contentDescription = contentDescription, url = imageUrl, contentScale = contentScale)
