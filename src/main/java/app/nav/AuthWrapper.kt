/*
 * Chooses between the device-auth and profile-selection screens and crossfades between them. The
 * current screen lives in remembered Compose state seeded from the view model's start destination.
 * When the device-auth screen reports success, the destination is read again, the change is logged
 * to analytics with the old and new screens, and the state is updated so Crossfade draws the new
 * screen. Success on profile selection is passed to the universal nav controller and does not
 * change the screen here.
 */
package app.nav

import analytics.signout.ScreenName
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.talsator.ui.FruxScreen
import app.profiles.ProfileSelectionAndroidScreen
import app.scaffold.AppScaffoldAndroidViewModel
import app.ui.text.LocalDeviceProfile
import androidx.compose.animation.core.LinearEasing

@Composable
fun AuthWrapper(vm: AppScaffoldAndroidViewModel) {
    // Remembered so that recompositions keep the current screen; only onAuthenticated changes it.
    var screen by remember { mutableStateOf(vm.startDestination) }
    var loadingState by remember { mutableStateOf(false) }

    // Keyed on vm, so FruxScreen gets the same callback until the view model changes. It reads
    // screen through its state delegate, so it sees the value at call time.
    val onAuthenticated: () -> Unit = remember(vm) {
        {
            loadingState = true
            val next = vm.startDestination
            // Logging must come before the assignment below, because screen still holds the screen
            // being left and is passed as the from value.
            navigateToAuthScreen(vm, screen, next)
            screen = next
        }
    }

    Crossfade(
        targetState = screen,
        // Memory-constrained devices switch screens without animating
        animationSpec = tween(
            durationMillis = if (LocalDeviceProfile.current.isMemoryConstrained()) 0 else 350,
            easing = LinearEasing
        ),
        label = "AuthWrapper"
    ) {
        when (it) {
            AuthScreen.FruxAuth -> FruxScreen(authenticate = onAuthenticated)
            else -> ProfileSelectionAndroidScreen(onAuthSuccess = {
                vm.universalNavController.setAuthLoaded(true)
            })
        }
    }
}

// Reports the switch between auth screens to analytics
private fun navigateToAuthScreen(vm: AppScaffoldAndroidViewModel, from: AuthScreen, to: AuthScreen) {
    // Any AuthScreen other than these two logs an empty name and ScreenName.Unknown. For example,
    // going from FruxAuth to SelectProfile logs the profile selection name, with the device auth
    // name as the previous one.
    val screenName = when (to) {
        AuthScreen.FruxAuth -> ScreenName.DeviceAuth.screenName()
        AuthScreen.SelectProfile -> ScreenName.ProfileSelection.screenName()
        else -> ""
    }

    val prevScreenName = when (from) {
        AuthScreen.FruxAuth -> ScreenName.DeviceAuth.screenName()
        AuthScreen.SelectProfile -> ScreenName.ProfileSelection.screenName()
        else -> ""
    }

    val screenNameType = when (to) {
        AuthScreen.FruxAuth -> ScreenName.DeviceAuth
        AuthScreen.SelectProfile -> ScreenName.ProfileSelection
        else -> ScreenName.Unknown
    }

    vm.logScreenChange(screenName, prevScreenName, screenNameType)
}
