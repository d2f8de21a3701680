/*
 * Drives the pre-login intro flow: one remembered mode value picks which of five screens is shown,
 * with a crossfade between them. The intro content comes from FruxViewModel, whose loading starts
 * once on entry. It is shown together with the featured video's playing flag. Buttons move mode
 * forward into the sign-in options and manual forms, and Back walks it one step toward the intro.
 */
package app.talsator.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxExperimentData
import app.talsator.content.FruxFullscreenVideoData
import app.talsator.content.FruxLoginData
import app.ui.text.LocalDeviceProfile
import app.videoplayer.ui.FeaturedVideoViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Pairs a fixed image URL with an empty video URL; the value on the next declaration is identical.
 */
val defaultBackground: FruxExperimentData =
    FruxExperimentData(
        "https://res.cloudinary.com/sample-media/image/upload/v1656532709/sample-app/assets/frux/frux-default-bg",
        "",
    )
val defaultBackgroundFallback: FruxExperimentData = FruxExperimentData(
    "https://res.cloudinary.com/sample-media/image/upload/v1656532709/sample-app/assets/frux/frux-default-bg",
    "",
)
val signUpPrompt: FruxLoginData = FruxLoginData("Sign Up or Login", description = "Our award-winning entertainment is handpicked by our audience and supported by our fans. \n\nCreate your free account and start streaming today.")
/**
 * The six strings are positional, so their order must match FruxFullscreenVideoData's constructor
 * parameters.
 */
val screenTexts: FruxFullscreenVideoData = FruxFullscreenVideoData("Stories that amplify light await you!", "Start watching for FREE.", "Choose a sign-in option.", "Start watching for FREE.", "Sign In", "Get Started")
/**
 * The same login prompt fills all three login slots; only the fullscreen-video texts differ.
 */
val fruxState: FruxContentfulData = FruxContentfulData(signUpPrompt, signUpPrompt, signUpPrompt, screenTexts)

/**
 * onAuthSuccess is passed unchanged to every sign-in screen; this composable never calls it
 * itself.
 */
@Composable
fun FruxAndroidScreen(
    viewModel: FruxViewModel = koinViewModel(),
    featuredVideoViewModel: FeaturedVideoViewModel = koinViewModel(),
    onAuthSuccess: () -> Unit,
) {
    // Null until the view model's first emission, and FruxContent receives it as is.
    val fruxData by viewModel.state.collectAsState()
    val isPlaying by featuredVideoViewModel.isPlaying.collectAsState()
    // remember keeps mode across recompositions but not across activity recreation, which restarts
    // the flow at FRUX.
    var mode by remember { mutableStateOf(FruxScreenMode.FRUX) }

    // Keyed on Unit, so it runs once each time this screen enters composition; the collection runs
    // in viewModelScope, so it continues after this effect is cancelled.
    LaunchedEffect(Unit) {
        viewModel.loadFruxState()
    }

    // Remembered so the same lambda instances are passed on every recomposition; they write
    // through the mode delegate, so they still update the live state.
    val onManualSignIn: () -> Unit = remember { { mode = FruxScreenMode.MANUAL_SIGN_IN } }
    val onManualSignUp: () -> Unit = remember { { mode = FruxScreenMode.MANUAL_SIGN_UP } }

    Crossfade(
        targetState = mode,
        animationSpec = tween(if (LocalDeviceProfile.current.reducedMotion) 0 else 350, easing = LinearEasing),
        label = "FruxScreenContent",
    ) { screenMode ->
        when (screenMode) {
            FruxScreenMode.FRUX -> {
                // The background is rebuilt through getBackgroundImage on every recomposition of
                // this branch.
                FruxContent(
                    viewModel.getBackgroundImage(),
                    fruxData,
                    isPlaying,
                    remember { { mode = FruxScreenMode.SIGN_IN } },
                    remember { { mode = FruxScreenMode.SIGN_UP } },
                )
            }
            // SIGN_IN and SIGN_UP show the same screen, differing only in isSignUp, and both can
            // jump to either manual form.
            FruxScreenMode.SIGN_IN -> SignInOptionsScreen(
                isSignUp = false,
                onAuthSuccess = onAuthSuccess,
                onManualSignIn = onManualSignIn,
                onManualSignUp = onManualSignUp,
            )
            FruxScreenMode.SIGN_UP -> SignInOptionsScreen(
                isSignUp = true,
                onAuthSuccess = onAuthSuccess,
                onManualSignIn = onManualSignIn,
                onManualSignUp = onManualSignUp,
            )
            // The manual form takes the sign-up flag positionally: false for sign in, true for
            // sign up.
            FruxScreenMode.MANUAL_SIGN_IN -> ManualSignInScreen(false, onAuthSuccess)
            FruxScreenMode.MANUAL_SIGN_UP -> ManualSignInScreen(true, onAuthSuccess)
        }
    }

    // Back leaves the manual flows for the sign-in options, and the sign-in options for the intro.
    BackHandler(
        enabled = mode != FruxScreenMode.FRUX,
        onBack = remember {
            {
                // Though created once, the lambda reads mode through its state delegate when Back
                // is pressed, so it acts on the current screen. FRUX falls into else, and the
                // handler is disabled there anyway.
                when (mode) {
                    FruxScreenMode.SIGN_IN -> mode = FruxScreenMode.FRUX
                    FruxScreenMode.SIGN_UP -> mode = FruxScreenMode.FRUX
                    FruxScreenMode.MANUAL_SIGN_IN -> mode = FruxScreenMode.SIGN_IN
                    FruxScreenMode.MANUAL_SIGN_UP -> mode = FruxScreenMode.SIGN_UP
                    else -> Unit
                }
            }
        },
    )
}
