/*
 * Draws an account screen in Compose. AccountAndroidScreen gets ProfileSelectionViewModel from
 * Koin, collects three of its state flows and draws a full-width background image. Only once a
 * selected profile exists does it pass those values and the view model's navigation and sign-out
 * methods to AccountScreenContent. That content lays out a title, an avatar, a switch-profiles
 * button and a sign-out button. For a primary account it adds a bottom-end row with a
 * delete-account button and, when the flag is set, a secret-menu button.
 */
package account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.UniversalNav
import app.model.GuildSummary
import app.navigation.NavIndex
import app.nav.NavItems
import app.res3.stringResource
import app.theme.ButtonVariant
import app.theme.Dimensions
import app.ui.composable.PhotonButton
import app.ui.composable.ProfileAvatar
import coil.compose.rememberAsyncImagePainter
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountAndroidScreen(viewModel: ProfileSelectionViewModel = koinViewModel()) {
    val profileName by viewModel.profiles.collectAsState()
    val account by viewModel.selectedProfile.collectAsState()
    // The flag passed on as isSecretMenuEnabled is read from the view model's isLoading flow.
    val isSecretMenuEnabled by viewModel.isLoading.collectAsState()
    // Read as a plain property rather than collected as a flow, so it is taken afresh each time
    // this function recomposes.
    val avatarUrl = viewModel.avatarUrl

    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.Black)) {
        Image(
            painter = rememberAsyncImagePainter(
                viewModel.getDiscoverBackgroundUrl()
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        )
        // While selectedProfile is null, only the black box and the background image are shown.
        account?.let { currentAccount ->
            AccountScreenContent(
                account = currentAccount,
                profileName = profileName,
                isSecretMenuEnabled = isSecretMenuEnabled,
                avatarUrl = avatarUrl,
                onEditProfile = viewModel::navToEditProfileScreen,
                onSwitchProfiles = viewModel::navToProfilesScreen,
                onSignOut = viewModel::performSignOut,
                onDeleteAccount = viewModel::navToDeleteAccountScreen,
                onSecretMenu = viewModel::navToTestMenu,
            )
        }
    }
    // Emitted after the Box rather than inside it, so the nav bar is composed whether or not a
    // profile is selected.
    UniversalNav(
        NavIndex.ACCOUNT,
        NavItems.Account.label
    )
    // Keyed on Unit, so onScreenShown runs once when this screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
}

/**
 * The BoxScope receiver lets the column and the bottom row align against the caller's Box. Only
 * onEditProfile has a default, which is a no-op.
 */
@Composable
fun BoxScope.AccountScreenContent(
    account: GuildSummary,
    profileName: String,
    isSecretMenuEnabled: Boolean,
    avatarUrl: String,
    onEditProfile: () -> Unit = {},
    onSwitchProfiles: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    onSecretMenu: () -> Unit
) {
    // remember keeps the same requester across recompositions, so the effect below and the
    // components below share one instance.
    val focusRequester = remember { FocusRequester() }

    // Runs once after the first composition, when the avatar has already attached the requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.align(Alignment.TopCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts the column one nav-bar height down from the top of the box.
        Spacer(modifier = Modifier.height(Dimensions.navBarHeight))
        Text(
            text = stringResource(app.resources2.StringIds.account_screen_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = app.theme.regularStyle(app.theme.TypographyTokens.displayMedium)
        )
        Spacer(modifier = Modifier.height(34.dp))
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // The edit icon appears only for primary accounts, but onEditProfile is wired up for
            // every account.
            ProfileAvatar(
                account = account,
                avatarUrl = avatarUrl,
                focusRequester = focusRequester,
                selected = false,
                name = profileName,
                showName = true,
                enabled = true,
                showEditIcon = account.isPrimary(),
                onClick = onEditProfile
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The shared requester is also attached here, but only when the account is not primary.
        PhotonButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            focusRequester = if (account.isPrimary()) null else focusRequester,
            text = stringResource(app.resources2.StringIds.account_screen_switch_profiles),
            onClick = onSwitchProfiles,
        )
        Spacer(modifier = Modifier.height(16.dp))

        PhotonButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            variant = ButtonVariant.Secondary,
            text = stringResource(app.resources2.StringIds.account_screen_sign_out),
            onClick = onSignOut
        )
    }

    // The delete-account row is composed only for primary accounts, so the bottom of the screen
    // stays empty for any other account.
    if(account.isPrimary()) {

        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When the flag is true, this button sits to the left of the delete button, and both
            // are aligned to the row's bottom.
            if(isSecretMenuEnabled) {
                PhotonButton(
                    modifier = Modifier.align(Alignment.Bottom),
                    variant = ButtonVariant.Secondary,
                    text = "Super Secret Menu",
                    onClick = onSecretMenu
                )
            }

            PhotonButton(
                modifier = Modifier.align(Alignment.Bottom),
                variant = ButtonVariant.Secondary,
                text = stringResource(app.resources2.StringIds.account_screen_delete_account),
                onClick = onDeleteAccount
            )
        }
    }
}
