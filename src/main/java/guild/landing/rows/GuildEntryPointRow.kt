/*
 * Draws a titled scrolling row of category entry points, badges each one with the torch count of
 * its matching GuildTorchesSelection, and passes the chosen category code to onItemClick. Each
 * item finds its selection by comparing categories across the selections list. A LaunchedEffect
 * keyed on rowData and selections writes the marked indices into remembered state, which both the
 * scroll row and each thumbnail read.
 */
package guild.landing.rows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model.GuildEntryPointRail
import app.model.GuildTorchesSelection
import app.theme.Dimensions
import app.theme.Dimensions2
import app.theme.Indicator
import app.theme.ShadowParams
import app.theme.TextPalette
import app.theme.ThumbnailAccessoryText
import app.ui.composable.PhotonThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow
import lannoren.LannoRenScrollableRow

class GuildEntryPointRow(val rowData: GuildEntryPointRail,
                         val selections: List<GuildTorchesSelection>, // can be empty
                         val onItemClick: (String) -> Unit
) : SubtitledScaffoldRow(
  title = rowData.title,
  titleSpacing = Dimensions.bigTileSize
) {

  // selectedIndices holds the indices of entry points whose matching selection has
  // zero torches; it is recomputed whenever the row data or the selections change.
  // Those items are marked as selected and drawn with a different text palette.
  @Composable
  override fun content(rowState: LannoRenRowState) {
    // This starts empty, so the first composition marks no item until the effect below has run and
    // written the list.
    val selectedIndices = remember { mutableStateOf<List<Int>>(emptyList()) }
    // Keying on both inputs restarts the effect whenever either changes, for example when a new
    // selections list arrives.
    LaunchedEffect(rowData, selections) {
      fun findUnselectedIndices(): List<Int> {
        return rowData.entryPoints.indices.filter { index ->
          val selection = selections.find { it.category == rowData.entryPoints[index].category }
          // An entry point with no matching selection yields null here, and null == 0 is false, so
          // it is never marked; only an exact total of zero marks it.
          selection?.totalTorches == 0
        }
      }
      selectedIndices.value = findUnselectedIndices()
    }
    // A click forwards the entry point's category code, or an empty string when that code is null.
    LannoRenScrollableRow(
      itemCount = rowData.entryPoints.size,
      rowState = rowState,
      onIndexSelected = { index: Int ->
        onItemClick(rowData.entryPoints[index].category.code.orEmpty())
      },
      selectedIndices = selectedIndices.value,
      content = { index: Int, selected: Boolean ->
        val entryPoint = rowData.entryPoints[index]
        val selection = selections.find { it.category == entryPoint.category }
        val isSelectedItem = selectedIndices.value.contains(index)
        val shadowParams =
          if (selected) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams
        val textPalette = if (isSelectedItem) TextPalette.Gray700 else TextPalette.Standard
        PhotonThumbnail(
          shadowParams = shadowParams,
          url = entryPoint.thumbnailUrl ?: "",
          textPalette = textPalette,
          accessoryText = ThumbnailAccessoryText(
            watchableTitle = entryPoint.title,
            badgeStyle = selection?.totalTorches?.let {
              // A total of 0 shows a checkmark and a total of 3 shows Number(3); a missing
              // selection or a null total falls back to Indicator.None.
              if (it == 0) Indicator.Checkmark else Indicator.Number(
                it
              )
            } ?: Indicator.None
          ),
          cardSize = Dimensions2.CardSize.LandscapeMedium,
          selected = isSelectedItem
        )
      }
    )

  }
}
