package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StringIds
import app.ui.composable.BouncerMessage
import com.ixdetix.tv.R

/** The graph's routes that have no screen of their own yet: each shows its title. */
@Composable
fun SettingsAndroidScreen() {
    BouncerMessage(title = stringResource(R.string.settings_title))
}

@Composable
fun LoginAndroidScreen() {
    BouncerMessage(title = stringResource(StringIds.auth_sign_in_title))
}

@Composable
fun SignupAndroidScreen() {
    BouncerMessage(title = stringResource(StringIds.auth_wall_create_account))
}

@Composable
fun SearchAndroidScreen() {
    BouncerMessage(title = stringResource(StringIds.search_hint))
}

@Composable
fun AboutAndroidScreen() {
    BouncerMessage(title = stringResource(R.string.about_title))
}
