/*
 * Shows a horizontally scrolling row of season buttons that stays in sync with an externally
 * supplied focused season. The flow's season is mapped to an index in seasons. Focusing a button
 * writes that index, and an effect keyed on it reports the season through onFocus. Changes to the
 * flow move the selection and scroll the row to it.
 */
package app.theater.rows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Season
import app.theme.ButtonState
import app.theme.Dimensions
import app.theme.LayoutSpec
import app.ui.composable.PhotonButtonWithColors
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow

class SeasonPickerRow(
    val seasons: List<Season>,
    val titles: List<String>,
    private val currentlyFocusedWatchableGroupFlow: StateFlow<Season?>,
    val onFocus: (Season) -> Unit
) : LannoRenScaffoldRow.SubtitledScaffoldRow() {

    @Composable
    override fun content(state: LannoRenRowState) {
        val focusedGroup = currentlyFocusedWatchableGroupFlow.collectAsState()
        // indexOf yields -1 when the flow's season is null or not in the list, so the selection
        // can start empty.
        val selectedIndex = remember { mutableStateOf(seasons.indexOf(focusedGroup.value)) }

        LaunchedEffect(selectedIndex.value) {
            // Guards the -1 case so no season is looked up out of range.
            if (selectedIndex.value >= 0) {
                onFocus(seasons[selectedIndex.value])
            }
        }

        LaunchedEffect(focusedGroup.value) {
            // If the flow now holds the season that is already selected, the index is unchanged
            // and the onFocus effect does not relaunch.
            selectedIndex.value = seasons.indexOf(focusedGroup.value)
            state.scrollableRowState.scrollTo(selectedIndex.value)
        }

        Box(Modifier.fillMaxWidth().padding(bottom = 13.5.dp)) {
            LannoRenScrollableRow(
                seasons.size,
                state = state,
                itemSpacing = (Dimensions.itemSpacing - Dimensions.itemInset).dp
            ) { index, hasFocus ->
                if (hasFocus) {
                    selectedIndex.value = index
                }

                PhotonButtonWithColors(
                    style = LayoutSpec.Medium,
                    state = when {
                        hasFocus -> ButtonState.Focused
                        // Keeps the selected season highlighted after focus leaves its button,
                        // while the focused button takes the Focused state first.
                        selectedIndex.value == index -> ButtonState.Active
                        else -> ButtonState.Default
                    },
                    text = titles[index]
                )
            }
        }
    }
}
