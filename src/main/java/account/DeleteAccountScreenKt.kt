/*
 * Draws a two-step account-deletion screen over an auth background, driven by state flows from
 * DeleteAccountViewModel that are collected into Compose state. The Initial state shows an
 * explanation with cancel and delete buttons, and Confirmation shows a message containing the
 * email with a done button. Every other state draws no content, and the Loading flag goes to
 * LoadingIndicator. DeleteAccountContent is a stateless layout that receives text and buttons,
 * each button given as a string resource id paired with its click handler.
 */
package account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.theme.Dimensions
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.ui.composable.LoadingIndicator
import app.ui.composable.PhotonButton
import app.ui.composable.Toast
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.scaffold.AppScaffoldAndroidViewModel

@Composable
fun DeleteAccountAndroidScreen(
    viewModel: DeleteAccountViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    // Done, once the account is deleted (and signed out): back to the graph's start, the sign-in.
    onDone: () -> Unit = koinInject<AppScaffoldAndroidViewModel>().universalNavController::navigateToRoot,
) {
    // Each collected value triggers recomposition when its flow emits, so a change of state swaps
    // the content below.
    val state by viewModel.state.collectAsState()
    val email by viewModel.email.collectAsState()
    val showToast by viewModel.showToast.collectAsState()
    val toastMessage by viewModel.toastMessage.collectAsState()

    AuthBackground(viewModel.background) {
        LoadingIndicator(state == DeleteAccountState.Loading) {
            val contentModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.horizontalPadding)
            when (state) {
                // Cancel is passed as the primary button, so cancel, not delete, receives the
                // initial focus.
                DeleteAccountState.Initial -> DeleteAccountContent(
                    modifier = contentModifier,
                    title = stringResource(StringIds.delete_account_initial_title),
                    message = stringResource(StringIds.delete_account_initial_message),
                    primaryButton = StringIds.delete_account_button_cancel to onBack,
                    secondaryButton = StringIds.delete_account_button_delete to viewModel::performDeleteAccount,
                )

                // This branch has no secondary button, so only the done button appears.
                DeleteAccountState.Confirmation -> DeleteAccountContent(
                    modifier = contentModifier,
                    title = stringResource(StringIds.delete_account_confirmation_title),
                    message = stringResource(StringIds.delete_account_confirmation_message, email),
                    primaryButton = StringIds.delete_account_button_done to onDone,
                )

                else -> Unit
            }
        }
        Toast(showToast, viewModel.onToastDismiss) {
            // The theme provides the toast text colour as a hex string; fall back if it can't be parsed.
            val textColor = try {
                // An example: "#FF0000" loses its "#", parses as 0xFF0000, and OR with 0xFF000000
                // gives 0xFFFF0000, opaque red. The OR sets the alpha byte to FF, so the colour is
                // opaque even for an eight-digit string. Non-hex text throws and falls to the
                // catch.
                Color(ThemeColors.toastTextColor.removePrefix("#").toLong(16) or 0xFF000000)
            } catch (e: Exception) {
                Color.White
            }
            Text(
                text = toastMessage,
                color = textColor,
                style = mediumStyle(TypographyTokens.body),
            )
        }
    }
}

/**
 * Each null parameter is skipped, so callers show only the parts they pass.
 */
@Composable
fun DeleteAccountContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    primaryButton: Pair<Int, () -> Unit>? = null,
    secondaryButton: Pair<Int, () -> Unit>? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = mediumStyle(TypographyTokens.title),
            )
        }
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.padding(vertical = 25.dp),
                textAlign = TextAlign.Center,
                style = mediumStyle(TypographyTokens.body),
            )
        }
        Row {
            // The secondary button is added to the Row first, so it sits before the primary one.
            if (secondaryButton != null) {
                val (textRes, onClick) = secondaryButton
                PhotonButton(
                    text = stringResource(textRes),
                    onClick = onClick,
                )
            }
            if (primaryButton != null) {
                val (textRes, onClick) = primaryButton
                // remember keeps the same FocusRequester across recompositions, so the focus
                // request reaches the requester attached to the button.
                val focusRequester = remember { FocusRequester() }
                PhotonButton(
                    focusRequester = focusRequester,
                    text = stringResource(textRes),
                    onClick = onClick,
                )
                // Focus the primary button once it is shown.
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this effect runs once while this branch stays composed.
                    // Effects run after composition, by which point the button has its
                    // focusRequester attached.
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
