/*
 * Renders a horizontally scrollable row of poster thumbnails, one per TileData, using the small
 * tile size. Clicking a tile forwards that tile's cta, cast to DynamicCTA, to onCtaClick.
 */
package discovery.photonrows

import androidx.compose.runtime.Composable
import app.discovery.rows.TileData
import app.theme.Dimensions
import app.theme.ShadowParams.DefaultShadowParams
import app.theme.ShadowParams.NoShadowParams
import app.ui.composable.PhotonThumbnail
import dynamicui.DynamicCTA
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class PhotonCollectionsRow(
    title: String,
    private val data: List<TileData>,
    private val onCtaClick: (DynamicCTA) -> Unit,
) : SubtitledScaffoldRow(
    title,
    tileSize = with(Dimensions) { tileSizeWithSmall },
    tileMinSpacing = Dimensions.minimalSpacing,
) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // The tile count and the indices both come from data, so each index passed to the
        // callbacks is within data's bounds.
        LannoRenScrollableRow(
            data.size,
            state = rowState,
            onTileClick = { index -> onCtaClick(data[index].cta as DynamicCTA) },
            renderTile = { index, isActive ->
                val shadowParams = if (isActive) {
                    // The active tile is drawn without a shadow; every other tile gets the default
                    // shadow.
                    NoShadowParams.instance
                } else {
                    DefaultShadowParams.instance
                }
                PhotonThumbnail(
                    thumbnailUrl = data[index].posterUrl,
                    shadowParams = shadowParams,
                )
            }
        )
    }
}
