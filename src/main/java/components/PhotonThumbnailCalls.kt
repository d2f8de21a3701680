package components

import androidx.compose.runtime.Composable
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail

/** The thumbnail as the watchable rows call it: the poster in [shadow], its watch progress (0 to 1) as the bar along its foot. */
@Composable
fun photonThumbnail(
    shadow: ShadowParams,
    posterUrl: String,
    initialProgress: Float,
    thumbnailAccessoryText: ThumbnailAccessoryText,
) = PhotonThumbnail(palette = shadow, imageUrl = posterUrl, borderWidth = initialProgress, accessory = thumbnailAccessoryText)
