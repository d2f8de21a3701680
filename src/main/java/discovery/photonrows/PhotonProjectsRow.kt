/*
 * Shows a scrollable row with one thumbnail per TileData, using each tile's poster and logo URLs.
 * A click on a card sends that tile's cta to onCtaClick. The title, tile size and spacing go to
 * the SubtitledScaffoldRow base.
 */
package discovery.photonrows

import androidx.compose.runtime.Composable
import app.discovery.rows.TileData
import app.theme.BorderStyle
import app.theme.Dimensions
import app.ui.composable.PhotonLogoThumbnail
import dynamicui.DynamicCTA
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class PhotonProjectsRow(
    title: String,
    data: List<TileData>,
    private val onCtaClick: (DynamicCTA) -> Unit,
) : SubtitledScaffoldRow(
    title = title,
    tileSize = Dimensions.tileSizeWithSmall,
    itemSpacing = Dimensions.minimalSpacing,
) {
    private val items = data

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // count is items.size, so every index passed to either lambda stays inside items.
        LannoRenScrollableRow(
            count = items.size,
            state = rowState,
            onCardClick = { index -> onCtaClick(items[index].cta as DynamicCTA) },
        ) { index, isFocused ->
            items[index].let {
                // The focused tile gets a thick border and all others a thin one.
                PhotonLogoThumbnail(
                    borderStyle = if (isFocused) BorderStyle.Thick else BorderStyle.Thin,
                    url = it.posterUrl,
                    logoUrl = it.logoUrl,
                )
            }
        }
    }
}
