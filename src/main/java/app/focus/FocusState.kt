package app.focus

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Being a data class, two states with equal fields compare equal.
 */
data class FocusState(
    val interactionSource: MutableInteractionSource,
    val isFocused: Boolean,
    val isPressed: Boolean
)

// createFocusState as FocusStateKt.java compiles it, for Kotlin callers
@Composable
fun createFocusState(): FocusState {
    // The interaction source is remembered, so this call site reuses the same one across
    // recompositions.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val stateCollectIsFocusedAsState = mutableInteractionSource.collectIsFocusedAsState()
    val stateCollectIsHoveredAsState = mutableInteractionSource.collectIsHoveredAsState()
    // The focus and hover flags are read now, so the FocusState holds a snapshot.
    return FocusState(mutableInteractionSource, isFocused(stateCollectIsFocusedAsState), isHovered(stateCollectIsHoveredAsState))
}

fun isFocused(state: State<Boolean>): Boolean = state.value

fun isHovered(state: State<Boolean>): Boolean = state.value
