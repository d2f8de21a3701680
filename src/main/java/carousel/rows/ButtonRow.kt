/*
 * Renders a horizontal row of buttons from a list of ButtonData: icon-only buttons for ROUNDED,
 * labeled buttons for DEFAULT, and nothing for any other shape. When the row is active and the
 * disallow-focus flow is false, focus is requested on the first DEFAULT button. The index of
 * whichever button last gained focus is kept in shared state, and onFirstButtonFocused is told
 * when that index is 0 while the row is active. Each button's laid-out size goes into a shared
 * flow keyed by index and comes back to DEFAULT buttons as their container size.
 */
package carousel.rows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import app.theme.ButtonStyle
import app.ui.composable.PhotonButton
import app.ui.composable.PhotonIconButton

class ButtonRow(
    private val buttonsData: List<ButtonData>,
    private val disallowFocusFlow: StateFlow<Boolean>,
    private val onFirstButtonFocused: (Boolean) -> Unit,
) : LannoRenScaffoldRow.SubtitledScaffoldRow() {
  @Composable
  override fun content(rowState: LannoRenRowState) {
    val disallowFocus = disallowFocusFlow.collectAsState()

    // Find the default selected button index
    val selectedIndex = buttonsData.indexOfFirst { it.buttonShape == ButtonShape.DEFAULT }
    val focusRequester = remember { FocusRequester() }
    // Reruns when the button count, row activity or disallow flag changes; indexOfFirst gives -1
    // when no button is DEFAULT, so focus is then never requested.
    LaunchedEffect(buttonsData.size, rowState.isRowActive, disallowFocus.value) {
      if (rowState.isRowActive && !disallowFocus.value && selectedIndex > -1) {
        focusRequester.requestFocus()
      }
    }
    // Starts at the DEFAULT index, possibly -1. Because remember has no keys, this value is kept
    // when buttonsData changes.
    val currentSelectedIndex = remember { mutableIntStateOf(selectedIndex) }
    // Laid-out sizes of the buttons, paired with the button index
    val buttonSizes = remember { MutableSharedFlow<Pair<Int, IntSize>>(replay = 10) }
    // Reports true only for an active row with index 0 focused; if focus moves to index 2, false
    // is reported.
    LaunchedEffect(rowState.isRowActive, currentSelectedIndex.intValue) {
      onFirstButtonFocused.invoke(rowState.isRowActive && currentSelectedIndex.intValue == 0)
    }

    Row(modifier = Modifier.fillMaxWidth().offset(x = (-8).dp)) {
      buttonsData.forEachIndexed { index, button ->
        val icon = button.iconFlow.collectAsState()
        // Keeps only this button's sizes from the shared flow, so the value reads 0x0 until its
        // first layout pass emits one.
        val buttonSize =
            remember(buttonSizes, index) {
                buttonSizes
                    .filter { it.first == index }
                    .map { it.second }
            }
                .collectAsState(initial = IntSize(0, 0))
        // Row state sees both gain and loss of focus, but the selected index changes only on gain.
        val onFocused: (Boolean) -> Unit = { isSelected ->
          rowState.onRowElementFocused(isSelected)
          if (isSelected) {
            currentSelectedIndex.intValue = index
          }
        }
        Box(
            modifier =
                Modifier.height(48.dp).onGloballyPositioned {
                  buttonSizes.tryEmit(index to it.size)
                }
        ) {
          when (button.buttonShape) {
            // Only the focus flag is computed here, with no focus requester, so these buttons
            // never receive the initial focus.
            ButtonShape.ROUNDED ->
                PhotonIconButton(
                    modifier = Modifier.align(Alignment.Center),
                    icon = icon.value,
                    isFocused = rowState.isRowActive && currentSelectedIndex.intValue == index,
                    selectable = true,
                    onFocused = onFocused,
                    onClick = button.onClick,
                )

            // Only the button at selectedIndex gets the requester that the effect above calls.
            ButtonShape.DEFAULT ->
                PhotonButton(
                    modifier = Modifier.align(Alignment.Center),
                    focusRequester = if (index == selectedIndex) focusRequester else null,
                    style = ButtonStyle.Variant.Standard,
                    icon = icon.value,
                    text = button.text,
                    progress = button.progress,
                    containerSize = buttonSize.value,
                    onFocused = onFocused,
                    onClick = button.onClick,
                )

            else -> {}
          }
        }
      }
    }
  }
}
