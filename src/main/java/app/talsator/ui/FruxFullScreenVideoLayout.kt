/*
 * Composes a full-screen video screen inside the caller's Box: a background player, a fixed
 * top-left logo, and a bottom-right footer with a blurb and up to two buttons. Every footer
 * element is derived from the nullable data, so while data is null the blurb is empty and no
 * buttons are shown. Button clicks are passed to the caller's callbacks. When the layout leaves
 * composition, the view model is asked to stop playback of videoUrl.
 */
package app.talsator.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talsator.content.FruxFullscreenVideoData
import app.strings.StringIds
import app.strings.PhotonResources
import app.videoplayer.ui.BackgroundVideoPlayer
import app.videoplayer.ui.VideoPlaybackViewModel
import app.ui.composable.LoadingIndicator
import app.ui.composable.PhotonButton
import org.koin.androidx.compose.koinViewModel

/**
 * Building-block composable for full-screen video playback.
 *
 * Includes video player, logo, loading interstitial text,
 * and footer CTA buttons.
 */
@Composable
fun BoxScope.FruxFullScreenVideoLayout(
    videoUrl: String,
    imageUrl: String = "",
    data: FruxFullscreenVideoData?,
    isLoggedIn: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    viewModel: VideoPlaybackViewModel = koinViewModel(),
) {
    // Video + loading interstitial (BG)
    Box(modifier = Modifier.fillMaxSize()) {
        // Both interstitial texts are passed as null while data is null. The player is declared
        // first, so the logo and footer are drawn above it.
        BackgroundVideoPlayer(
            videoUrl = videoUrl,
            imageUrl = imageUrl,
            loadingInterstitialTopText = data?.getLoadingInterstitialTopText(),
            loadingInterstitialBottomText = data?.getLoadingInterstitialBottomText(),
        )
    }

    // ── Logo at top-left (45,45) ────────────────────────────────────
    Box(
        modifier = Modifier
            .padding(top = 45.dp, start = 45.dp)
    ) {
        Image(
            painter = painterResource(PhotonResources.ic_angel_logo_white),
            contentDescription = stringResource(StringIds.content_desc_angel_logo),
            modifier = Modifier.size(100.dp),
        )
    }

    // ── Footer CTA at bottom-right (45,45) ──────────────────────────
    LoadingIndicator(visible = data == null) {
        // align(BottomEnd) only works here because this Row is a child of the caller's Box,
        // through the BoxScope receiver.
        Row(
            modifier = Modifier
                .padding(end = 45.dp, bottom = 45.dp)
                .align(Alignment.BottomEnd),
        ) {
            // The same requester must survive recomposition so that the Get Started button and the
            // focus effect refer to one instance.
            val getStartedFocusRequester = remember { FocusRequester() }

            // Footer blurb
            val blurb = if (data != null) {
                (if (isLoggedIn) {
                    // isLoggedIn chooses which of the two blurb getters is used. A null result
                    // falls back to an empty string, so Crossfade always has a non-null target.
                    data.getFooterBlurbVideoLoading()
                } else {
                    data.getFooterBlurbVideoPlaying()
                }) ?: ""
            } else {
                ""
            }
            // The crossfade runs each time the blurb string changes, for example from "" to real
            // text once data arrives.
            Crossfade(
                targetState = blurb,
                modifier = Modifier.align(Alignment.CenterVertically),
                animationSpec = spring(stiffness = 400f),
                label = "Footer Blurb",
            ) { text ->
                Text(text = text)
            }

            // The spacer and button are composed only when data is present and this getter returns
            // non-null text.
            data?.getFooterButtonSignIn()?.let { signInText ->
                Spacer(Modifier.size(18.dp))
                PhotonButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = signInText,
                    onClick = onPrimaryClick,
                )
            }

            data?.getFooterButtonGetStarted()?.let { getStartedText ->
                Spacer(Modifier.size(14.dp))
                PhotonButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    focusRequester = getStartedFocusRequester,
                    text = getStartedText,
                    onClick = onSecondaryClick,
                )
                // Keyed on Unit, this requests focus once when the button enters composition,
                // after the requester has been attached. If the text disappears and later returns,
                // the effect runs again.
                LaunchedEffect(Unit) { getStartedFocusRequester.requestFocus() }
            }
        }
    }

    // Stop video playback when this layout leaves composition
    DisposableEffect(Unit) {
        // Keyed on Unit, so the effect is not restarted on recomposition, and this disposal runs
        // only when the layout leaves composition.
        onDispose {
            viewModel.stopPlayback(videoUrl)
        }
    }
}
