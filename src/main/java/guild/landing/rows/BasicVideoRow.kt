/*
 * Renders a titled, horizontally scrolling row of video thumbnails from BasicVideoRowData and
 * passes the source URL of the picked video to onItemClick. The scaffold supplies the title, and
 * both drawing and click handling index into rowData.videos, so itemCount and those lookups stay
 * in step.
 */
package guild.landing.rows

import androidx.compose.runtime.Composable
import app.model.BasicVideoRowData
import app.theme.Dimensions
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class BasicVideoRow(val rowData: BasicVideoRowData,
                    val onItemClick: (String) -> Unit) : SubtitledScaffoldRow(
  title = rowData.title,
  titleSpacing = Dimensions.bigTileSize
) {
  @Composable
  override fun content(rowState: LannoRenRowState) {

    // The item the row reports as selected is drawn with NoShadowParams and every other item with
    // DefaultShadowParams; a null thumbnailUrl becomes an empty string.
    LannoRenScrollableRow(
      itemCount = rowData.videos.size,
      rowState = rowState,
      onIndexSelected = { index: Int ->
        onItemClick(rowData.videos[index].sourceUrl)
      },
      content = { index: Int, selected: Boolean ->
        val video = rowData.videos[index]
        val shadowParams = if (selected) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams
        PhotonThumbnail(
          shadowParams = shadowParams,
          url = video.thumbnailUrl ?: "",
          accessoryText = ThumbnailAccessoryText(
            watchableTitle = video.title
          )
        )
      })
  }
}
