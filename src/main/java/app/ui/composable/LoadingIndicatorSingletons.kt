package app.ui.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Held in an object, so every use gets the same lambda instance.
 */
object LoadingIndicatorSingletons {
    // Empty content for the loading indicator's box
    val indicatorLambda: @Composable BoxScope.() -> Unit = {
    }
}
