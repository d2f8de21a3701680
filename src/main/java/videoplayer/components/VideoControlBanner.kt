/*
 * Draws a translucent gradient banner along the bottom of the video and fills it with buttons
 * chosen from the current Paging state and the caller's flags. Depending on those inputs it can
 * show a call-to-action button, a skip-intro button, or a next-episode countdown beside a
 * watch-credits button. Every click and focus change goes back to the caller through the callback
 * parameters. The skip-intro and next-episode buttons share one FocusRequester, and a one-time
 * effect can focus it when the banner first appears.
 */
package videoplayer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.model.Paging
import app.strings.PhotonResources
import app.resources2.StringIds
import app.theme.Dimensions
import app.ui.composable.CountdownTimer
import app.ui.composable.PhotonButton

@Composable
fun VideoControlBanner(
    modifier: Modifier = Modifier,
    videoLifecycle: Paging,
    index: Int,
    showSkipIntro: Boolean,
    showNextEpisode: Boolean,
    showNextButton: Boolean,
    isLastEpisode: Boolean,
    ctaText: String,
    navToPIF: (String) -> Unit,
    onSkipIntro: () -> Unit,
    onNextEpisode: () -> Unit,
    onWatchCredits: () -> Unit,
    onButtonFocus: (Boolean) -> Unit
) {
    // Only the skip-intro button (Intro) or the next-episode button (Credits) holds this
    // requester, because the two states cannot both hold at once.
    val focusRequester = remember { FocusRequester() }

    // The caller's modifier is chained after the fixed 225dp height and the half-alpha
    // transparent-to-black gradient.
    Box(
        modifier = Modifier
            .height(225.dp)
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black)
                ),
                alpha = 0.5f
            )
            .then(modifier)
    ) {

        // The outer row spans the full width and pushes the button group to the bottom-right
        // corner.
        Row (
            modifier = Modifier
                .padding(
                    start = Dimensions.mediumSpacing,
                    end = Dimensions.mediumSpacing,
                    bottom = Dimensions.mediumSpacing
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.End
        ) {
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .padding(start = 15.dp)
                    .align(Alignment.Bottom),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val isIntro = videoLifecycle is Paging.Intro

                // The call-to-action shows when showNextButton is set, but not during an active
                // intro unless showNextEpisode is also set. For example, an active Intro with
                // showNextEpisode false hides it, while any Credits state shows it.
                if (showNextButton && (!(isIntro && videoLifecycle.isActive) || showNextEpisode)) {
                    PhotonButton(
                        enabled = true,
                        icon = PhotonResources.photon_pay_it_forward_outline,
                        text = ctaText,
                        onFocus = onButtonFocus,
                        onClick = {
                            navToPIF(ctaText)
                        })
                }

                // Skip-intro shows for any Intro state, whether active or not.
                if (isIntro) {
                    PhotonButton(
                        enabled = true,
                        focusRequester = focusRequester,
                        text = stringResource(StringIds.content_desc_skip_intro),
                        onFocus = onButtonFocus,
                        onClick = onSkipIntro
                    )
                }

                // The Credits buttons disappear entirely once the lifecycle is dismissed.
                if (videoLifecycle is Paging.Credits && !videoLifecycle.isDismissed) {
                    // The next-episode countdown depends on showSkipIntro, not on showNextEpisode.
                    if (showSkipIntro) {
                        // An inactive lifecycle disables the countdown and its progress
                        CountdownTimer(
                            if (videoLifecycle.isActive) index else -1,
                            onNextEpisode
                        ) { progress ->
                            var progressSize by remember { mutableStateOf(IntSize(0, 0)) }
                            // The button records its laid-out size and passes it back as size, so
                            // its progress matches its bounds. It starts at 0x0 and recomposes
                            // once layout reports the real size.
                            PhotonButton(
                                modifier = Modifier
                                    .onGloballyPositioned { coordinates ->
                                        progressSize = coordinates.size
                                    },
                                enabled = true,
                                focusRequester = focusRequester,
                                text = stringResource(StringIds.next_episode),
                                progress = if (videoLifecycle.isActive) progress else -1.0f,
                                size = progressSize,
                                onFocus = onButtonFocus,
                                onClick = onNextEpisode
                            )
                        }
                    }

                    // Watch-credits shows whenever Credits is not dismissed, whatever the value of
                    // showSkipIntro.
                    PhotonButton(
                        enabled = true,
                        text = stringResource(StringIds.watch_credits),
                        onFocus = onButtonFocus,
                        onClick = onWatchCredits,
                    )
                }
            }
        }
    }

    // Keyed on Unit, this runs only once on entering composition and sees the values from that
    // first composition. Later state changes do not focus again.
    LaunchedEffect(Unit) {
        // On the last episode, or when the lifecycle is inactive or dismissed, the banner never
        // takes focus by itself.
        if (videoLifecycle.isActive && !videoLifecycle.isDismissed && !isLastEpisode &&
            (videoLifecycle is Paging.Intro || showSkipIntro)
        ) {
            focusRequester.requestFocus()
        }
    }
}
