package app.talsator.ui

import androidx.compose.runtime.Composable
import app.device.DeviceProfile
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxExperimentData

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
