package app.talsator.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.device.DeviceProfile
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxExperimentData
import app.talsator.content.FruxFullscreenVideoData

/** The sign-in screen under the name the auth wrapper calls it by. */
@Composable
fun FruxScreen(authenticate: () -> Unit) = FruxAndroidScreen(onAuthSuccess = authenticate)

/** The intro: the background video with the copy, full page while the video plays. */
@Composable
fun FruxContent(
    experimentData: FruxExperimentData,
    fruxContentfulData: FruxContentfulData?,
    isPlaying: Boolean,
    updateScreenToSignIn: () -> Unit,
    updateScreenToSignUp: () -> Unit,
) = FruxScreenContent(experimentData, fruxContentfulData, isPlaying, updateScreenToSignIn, updateScreenToSignUp)

/** Devices of the low-end tier skip the screen transitions. */
val DeviceProfile.reducedMotion: Boolean get() = isLowEnd

/**
 * The intro's video layout: the video over its image, the copy, and the sign-in and get-started buttons.
 * The footer reads the video-loading blurb until the video plays full page, then the video-playing one.
 */
@Composable
fun BoxScope.FullScreenVideoLayout(
    videoBackground: String,
    bgCloudinaryPath: String,
    fullscreenVideoData: FruxFullscreenVideoData?,
    isFullPage: Boolean,
    onUpdateScreenToSignUpCallback: () -> Unit,
    onUpdateScreenToSignInCallback: () -> Unit,
) = FruxFullScreenVideoLayout(
    videoUrl = videoBackground,
    imageUrl = bgCloudinaryPath,
    data = fullscreenVideoData,
    isLoggedIn = !isFullPage,
    onPrimaryClick = onUpdateScreenToSignInCallback,
    onSecondaryClick = onUpdateScreenToSignUpCallback,
)

// The intro copy's texts in the getter form the video layout reads them by.
fun FruxFullscreenVideoData.getLoadingInterstitialTopText() = loadingInterstitialTopText
fun FruxFullscreenVideoData.getLoadingInterstitialBottomText() = loadingInterstitialBottomText
fun FruxFullscreenVideoData.getFooterBlurbVideoLoading() = footerBlurbVideoLoading
fun FruxFullscreenVideoData.getFooterBlurbVideoPlaying() = footerBlurbVideoPlaying
fun FruxFullscreenVideoData.getFooterButtonSignIn() = footerButtonSignIn
fun FruxFullscreenVideoData.getFooterButtonGetStarted() = footerButtonGetStarted
