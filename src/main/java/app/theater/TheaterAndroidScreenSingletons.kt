/*
 * Holds one shared composable lambda for box scopes that shows a small loading indicator with
 * text.
 */
package app.theater

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.composable.LoadingIndicator
import app.ui.composable.LoadingIndicatorSize

internal object TheaterAndroidScreenSingletons {

    val screenContent: @Composable BoxScope.() -> Unit =
        {
            LoadingIndicator(size = LoadingIndicatorSize.SmallWithText)
        }
}
