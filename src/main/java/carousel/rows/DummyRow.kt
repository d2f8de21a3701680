/*
 * Places a 1dp Spacer that asks for focus when its row becomes active. Every focus change is
 * passed to both the row state and onFocus. The spacer is made focusable through
 * FocusableModifierFactory only while the row is active.
 */
package carousel.rows

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import app.ui.text.thenIf as applyIf
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow

/**
 * Invisible row that only takes focus while it is the active row.
 */
class DummyRow(
    private val onFocus: (Boolean) -> Unit
) : SubtitledScaffoldRow() {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        val focusRequester = remember { FocusRequester() }
        val rowActive = rowState.isRowActive

        // Keyed on rowActive, the effect only requests focus and never frees it; when the row goes
        // inactive, the focusable modifier is dropped instead.
        LaunchedEffect(rowActive) {
            if (rowActive) {
                focusRequester.requestFocus()
            }
        }

        val modifier = Modifier
            .height(1.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { state ->
                val hasFocus = state.isFocused
                rowState.onRowElementFocused(hasFocus)
                onFocus(hasFocus)
            }

        Spacer(
            modifier.applyIf(rowActive, FocusableModifierFactory)
        )
    }
}
