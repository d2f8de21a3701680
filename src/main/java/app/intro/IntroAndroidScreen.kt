package app.intro

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds
import app.ui.composable.BouncerMessage

/**
 * The intro shown before a video of [theaterId] plays: its [title], with a skip that goes on to the
 * video ([onComplete]) and Back ([onBack]).
 */
@Composable
fun IntroAndroidScreen(
    theaterId: String?,
    guid: String?,
    title: String,
    onBack: () -> Unit,
    onComplete: () -> Unit,
) {
    BouncerMessage(
        title = title,
        primaryAction = stringResource(StringIds.content_desc_skip_intro) to onComplete,
        secondaryAction = stringResource(StringIds.bouncer_action_back) to onBack,
    )
}
