package app.ui.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** The spinner while [visible], else [content]. */
@Composable
fun BoxScope.LoadingIndicator(visible: Boolean, content: @Composable BoxScope.() -> Unit) =
    LoadingIndicator(useSpinner = visible, content = content)
