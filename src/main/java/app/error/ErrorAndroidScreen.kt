package app.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds
import app.ui.composable.BouncerMessage

/** The graph's error route: the error's message under the error title, with Back. */
@Composable
fun ErrorAndroidScreen(message: String, onBack: () -> Unit) {
    BouncerMessage(
        title = stringResource(StringIds.error_screen_title),
        message = message,
        primaryAction = stringResource(StringIds.bouncer_action_back) to onBack,
    )
}
