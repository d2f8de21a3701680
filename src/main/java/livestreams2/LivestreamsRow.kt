/*
 * Shows a titled, horizontally scrollable row of livestream tiles driven by a state flow. Each new
 * list the flow emits recomposes the row, and each tile draws with its focus state and the
 * configured thumbnail size. An event on a tile passes that livestream to the caller's action.
 * Compact mode replaces the default side margin with one derived from the small tile size.
 */
package livestreams2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.model.Livestream
import app.theme.CardSize
import app.theme.Dimensions
import app.theme.defaultRowMargin
import countdown.banner.PhotonLivestreamTile
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow

class LivestreamsRow(
    title: String,
    private val dataFlow: StateFlow<List<Livestream>>,
    private val action: (Livestream) -> Unit,
    private val thumbnailSize: CardSize = CardSize.Landscape.Default,
    private val compact: Boolean = false
) : LannoRenScaffoldRow.SubtitledScaffoldRow(
    title = title,
    sideMargin = if (compact) Dimensions.smallTileSize - 16.dp else defaultRowMargin,
    scrollBoundsPadding = Dimensions.minimalSpacing
) {
    /** The row as the livestreams tab builds it; [isFeatured] marks the tab's first row, which is drawn like the others. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        title: String,
        livestreams: StateFlow<List<Livestream>>,
        action: (Livestream) -> Unit,
        isFeatured: Boolean = false,
        cardSize: CardSize = CardSize.Landscape.Default,
    ) : this(title, livestreams, action, cardSize)

    @Composable
    override fun content(rowState: LannoRenRowState) {
        // Subscribes while content stays composed and starts from the flow's current value, so an
        // empty list draws a row with no tiles.
        val livestreams by dataFlow.collectAsState()
        // The item count, the event lookup and the tile content all index into this same collected
        // list, so they read one snapshot.
        LannoRenScrollableRow(
            itemCount = livestreams.size,
            rowState = rowState,
            minTileWidth = Dimensions.bigTileSize + Dimensions.tinySpacing,
            onEvent = { livestreams[it].let(action) },
            content = { index, hasFocus ->
                PhotonLivestreamTile(livestreams[index], hasFocus, thumbnailSize)
            }
        )
    }
}
