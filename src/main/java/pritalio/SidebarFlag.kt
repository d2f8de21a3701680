package pritalio

import androidx.compose.runtime.MutableState

/** Sets whether the voting sidebar is expanded. */
fun setSidebarExpandedFlag(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
