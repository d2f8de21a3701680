/*
 * Builds a subtitled scaffold row for one season, handing data, focus and click callbacks to
 * WatchableGroupRowContent. An optional flow is collected as Compose state, so each emission
 * recomposes the content with the new value.
 */
package rows

import androidx.compose.runtime.collectAsState
import app.model.Season
import app.model.Watchable
import kotlinx.coroutines.flow.Flow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import app.theme.Dimensions
import androidx.compose.runtime.Composable

class WatchableGroupRow(
    title : String? = null,
    private val data : Season,
    private val flow : Flow<Watchable?>? = null,
    private val selectable : Boolean,
    private val onFocusChange: ((Watchable) -> Unit)? = null,
    private val onClick : (Watchable) -> Unit
) : LannoRenScaffoldRow.SubtitledScaffoldRow(
    title = title,
    leadingSpacing = Dimensions.minimalSpacing,
) {

    @Composable
    override fun content(
        rowState: LannoRenRowState
    ) {
       // Stays null both without a flow and before its first emission.
       val watched =  flow?.collectAsState(initial = null)?.value

       WatchableGroupRowContent(
           data,
           watched,
           selectable,
           onFocusChange,
           onClick,
           rowState
       )

    }
}
