package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import app.dpad.DpadFocusController
import app.dpad.FocusController
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A row that hosts a nested LannoRen Scaffold, i.e. a nested Scaffold inside a
 * LannoRen Scaffold row.
 *
 * @property backgroundComposable The composable that draws the background of the row
 * and hosts the nested scaffold as its content.
 */
internal class LannoRenNestedScaffoldRow(
    private val key: String,
    private val handle: SavedStateHandle,
    private val parentController: FocusController,
    private val initialFocusedPosition: FocusedPosition = FocusedPosition.SECOND_ROW,
    private val resetFocusEvents: Flow<Unit> = emptyFlow(),
    private val backgroundComposable: @Composable (Boolean, @Composable () -> Unit) -> Unit = { _, content -> content() },
    private val controller: FocusController? = null,
    private val rowsStateFlow: StateFlow<ImmutableList<LannoRenScaffoldRow>>
) : LannoRenScaffoldRow.DefaultScaffoldRow() {

    @Composable
    override fun content(
        rowState: LannoRenRowState
    ) {
        val rows by rowsStateFlow.collectAsState()
        // With an empty list, LAST gives -1, the same index sent when the row is inactive.
        val initialFocusedIndex = when (initialFocusedPosition) {
            FocusedPosition.SECOND_ROW -> 1
            FocusedPosition.LAST -> rows.size - 1
        }

        // Created once and kept across recompositions, so later changes to key, handle or
        // parentController are not picked up. An injected controller takes precedence.
        val scaffoldController: FocusController = remember {
            controller ?: DpadFocusController(
                key,
                handle,
                parentController
            )
        }

        val isRowActive = rowState.isRowActive

        val activeRow by parentController.activeRow.collectAsState()

        val resetFocusEvent = resetFocusEvents.collectAsState(Unit)

        // Restarts whenever the row's active state flips, so the nested controller tracks it.
        LaunchedEffect(isRowActive, resetFocusEvent.value) {
            if (isRowActive) {
                scaffoldController.activate(rows.size)
            } else {
                scaffoldController.deactivate()
            }
            // -1 tells the listener that no nested row is focused.
            scaffoldController.activeRowListener.invoke(if (!isRowActive) -1 else initialFocusedIndex)
        }


        // Runs again each time the parent's active row changes, attaching or detaching the nested
        // controller.
        LaunchedEffect(activeRow) {
             if (isRowActive) {
                 // Focus goes from this Row into a nested Row.
                 parentController.addChild(scaffoldController)
             } else {
                 parentController.onChildRemoved(scaffoldController.key)
             }
            // Wait briefly before notifying the row state.
            delay(100)
            // Reports focus only after the delay, once the child change has been applied.
            rowState.onRowElementFocused(isRowActive)
        }

        backgroundComposable.invoke(isRowActive) {

            LannoRenScaffold(
                rows = rows,
                focusController = scaffoldController,
                isNested = true
            )
        }
    }
}

/** The nested row that takes focus when the nested scaffold becomes active. */
enum class FocusedPosition { SECOND_ROW, LAST }
