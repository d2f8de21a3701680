package tiles

import androidx.compose.runtime.Composable
import app.model.Livestream
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail

/**
 * A livestream's card in a grid: its banner with its title; the focused one stands out by its drop shadow.
 * (countdown.banner.PhotonLivestreamTile, the card with the dates, waits on theme pieces that are not in the build.)
 */
@Composable
fun LivestreamTile(livestream: Livestream, focused: Boolean) = PhotonThumbnail(
    shadowParams = if (focused) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams,
    url = livestream.thumbnailUrl,
    accessoryText = ThumbnailAccessoryText(watchableTitle = livestream.title),
)
