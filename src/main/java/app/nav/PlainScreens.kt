package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds
import app.talsator.ui.SignInRouteScreen
import app.ui.composable.BouncerMessage
import com.ixdetix.tv.R

/** The graph's routes that have no screen of their own yet show their title; login and signup show the sign-in. */
@Composable
fun SettingsAndroidScreen() {
    BouncerMessage(title = stringResource(R.string.settings_title))
}

@Composable
fun LoginAndroidScreen() = SignInRouteScreen(isSignUp = false)

@Composable
fun SignupAndroidScreen() = SignInRouteScreen(isSignUp = true)

@Composable
fun SearchAndroidScreen() {
    BouncerMessage(title = stringResource(StringIds.search_hint))
}

@Composable
fun AboutAndroidScreen() {
    BouncerMessage(title = stringResource(R.string.about_title))
}
