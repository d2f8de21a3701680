/*
 * Shows a scrolling row of portrait posters for a list of Watchables under the FederationRail's
 * title and subtitle, and hands the id of the picked watchable to onItemClick. rowData only builds
 * the scaffold header and is not kept as a property, while all drawing and clicks index into
 * watchables.
 */
package guild.landing.rows

import androidx.compose.runtime.Composable
import app.model.FederationRail
import app.model.Watchable
import app.theme.Dimensions
import app.theme.Dimensions2
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class GuildUpdatesRow(
  rowData: FederationRail,
  private val watchables: List<Watchable>,
  private val onItemClick: (String) -> Unit
) : SubtitledScaffoldRow(
  title = rowData.title,
  subtitle = rowData.subtitle,
  titleSpacing = Dimensions.bigTileSize
) {
  @Composable
  override fun content(rowState: LannoRenRowState) {

    // A click on a watchable whose id is null does nothing, because let runs only on a non-null
    // id; each poster is labelled with its projectSlug, and a null poster becomes an empty string.
    LannoRenScrollableRow(
      itemCount = watchables.size,
      rowState = rowState,
      onIndexSelected = { index: Int ->
        watchables[index].id?.let { onItemClick(it) }
      },
      content = { index: Int, selected: Boolean ->
        val watchable = watchables[index]
        val shadowParams = if (selected) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams
        PhotonThumbnail(
          shadowParams = shadowParams,
          url = watchable.poster ?: "",
          accessoryText = ThumbnailAccessoryText(
            watchableTitle = watchable.projectSlug
          ),
          cardSize = Dimensions2.CardSize.Portrait
        )
      })
  }
}
