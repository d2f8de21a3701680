package livestreams

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.composable.LoadingIndicator

internal object AuthBackgroundComposables {
    // Content shown inside the auth background while loading.
    val authBackgroundLambda: @Composable BoxScope.() -> Unit = {
        LoadingIndicator()
    }
}
