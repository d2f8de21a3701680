package app.ui.focus

import androidx.compose.runtime.Composable
import app.focus.FocusState
import app.focus.createFocusState

/** The focus and press state of a component's interaction source (app.focus's createFocusState). */
@Composable
fun rememberFocusState(): FocusState = createFocusState()
