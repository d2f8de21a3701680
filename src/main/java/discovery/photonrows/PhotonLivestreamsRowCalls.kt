package discovery.photonrows

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.discovery.rows.TileData
import app.nav.NavDestination
import app.theme.BadgeAlignment
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail
import countdown.banner.ViewMoreTile as ViewMoreTileContent
import dynamicui.DynamicCTA

// The calls of PhotonLivestreamsRow, in the forms it makes them.

/** A CTA from the screen [from] to [destination], with the button label [label]. */
internal fun DynamicCTA(projectSlug: String, watchableId: String?, from: NavDestination, destination: NavDestination, label: String) =
    DynamicCTA(projectSlug = projectSlug, watchableId = watchableId, from = from, destination = destination, ctaLabel = label)

/** The row's see-all tile. */
internal object ViewMoreTile {
    @Composable
    fun render(width: Dp, paddingValues: PaddingValues, isActive: Boolean, isFocused: Boolean) =
        ViewMoreTileContent(width = width, padding = paddingValues, focused = isActive, enabled = isFocused)
}

/** A livestream's thumbnail; its badge sits at the top end, where the accessory's top text is drawn. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PhotonThumbnail(
    thumbnailUrl: String,
    shadowParams: ShadowParams,
    accessoryParams: ThumbnailAccessoryText,
    badgeAlignment: BadgeAlignment = BadgeAlignment.TopEnd,
) = PhotonThumbnail(palette = shadowParams, imageUrl = thumbnailUrl, accessory = accessoryParams)

internal val ShadowParams.instance: ShadowParams get() = this

/** The livestream's own title. */
internal val TileData.title: String get() = watchableTitle
