package app.talsator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.AuthButton
import app.components.AuthTextField
import app.talsator.content.FruxSignInFormState
import app.logging.Logger
import app.resources2.StringIds
import app.theme.TextStyles
import app.theme.TypographyTokens.INSTANCE as TypographyTokens

/**
 * Displays the email sign in / sign up screen.
 *
 * @param formState the current state of the form's fields of type [FruxSignInFormState]
 * @param crashReporter used to leave a breadcrumb when the flow is entered
 * @param onEmailValueChange the action to change the email field
 * @param onPasswordValueChange the action to change the password field
 * @param onFirstNameValueChange the action to change the first name field
 * @param onLastNameValueChange the action to change the last name field
 * @param onContinueButtonClick the action to Continue on SignUp screen
 * @param onSignInButtonClick the action to Sign In on SignIn screen
 * @param emailFieldFocusRequester the email field [FocusRequester] to autofocus
 * @param signInFocusRequester the Sign In button [FocusRequester]
 * @param createAccount the flag based on which SignIn / SignUp is decided
 * @param changeToCreateAccount the action to change to the SignUp screen
 */
@Composable
fun EmailSignInAndroidContent(
    formState: FruxSignInFormState,
    crashReporter: Logger,
    onEmailValueChange: (String) -> Unit,
    onPasswordValueChange: (String) -> Unit,
    onFirstNameValueChange: (String) -> Unit,
    onLastNameValueChange: (String) -> Unit,
    onContinueButtonClick: () -> Unit,
    onSignInButtonClick: () -> Unit,
    emailFieldFocusRequester: FocusRequester,
    signInFocusRequester: FocusRequester,
    createAccount: Boolean,
    changeToCreateAccount: () -> Unit
) {
    // One shared modifier gives every field the same 24 dp bottom gap.
    val fieldModifier = Modifier.padding(bottom = 24.dp)
    // All fields use this width, so the columns line up in both modes.
    val fieldWidth = 400.dp

    // track the interaction with the sign-in and create account flow(s)
    LaunchedEffect(createAccount) {
        // Keyed on createAccount, so a breadcrumb is left on entry and on every switch between
        // modes, not on each recomposition.
        if (createAccount) {
            crashReporter.leaveBreadcrumb("Auth: User entered Email Sign Up flow")
        } else {
            crashReporter.leaveBreadcrumb("Auth: User entered Email Login flow")
        }
    }

    // Keyed on Unit, so this runs once when the screen enters composition. Switching modes does
    // not pull focus back to the email field.
    LaunchedEffect(Unit) {
        emailFieldFocusRequester.requestFocus()
    }

    // The title follows the mode and switches as soon as createAccount changes.
    Text(
        text = stringResource(
            id = if (createAccount) {
                StringIds.auth_wall_create_account
            } else {
                StringIds.auth_wall_sign_in
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        textAlign = TextAlign.Left,
        style = TextStyles.regularStyle(TypographyTokens.getHeadlineLarge())
    )

    AuthTextField(
        fieldModifier,
        formState.email,
        stringResource(id = StringIds.auth_wall_hint_email),
        fieldWidth,
        focusRequester = emailFieldFocusRequester,
        onValueChange = onEmailValueChange,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    )

    AuthTextField(
        fieldModifier,
        formState.password,
        stringResource(id = StringIds.auth_wall_hint_password),
        fieldWidth,
        onValueChange = onPasswordValueChange,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
        // when signing in, "next" from the password field moves focus to the Sign In button
        keyboardActions = if (createAccount) {
            // Default actions leave Next to normal focus movement, which leads on to the name
            // fields below.
            KeyboardActions.Default
        } else {
            KeyboardActions(onNext = { signInFocusRequester.requestFocus() })
        },
        visualTransformation = PasswordVisualTransformation()
    )

    // Name fields exist only in sign-up mode. Their values in formState are not shown while
    // signing in.
    if (createAccount) {
        AuthTextField(
            fieldModifier,
            formState.firstName,
            stringResource(id = StringIds.auth_wall_hint_first_name),
            fieldWidth,
            onValueChange = onFirstNameValueChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        AuthTextField(
            fieldModifier,
            formState.lastName,
            stringResource(id = StringIds.auth_wall_hint_last_name),
            fieldWidth,
            onValueChange = onLastNameValueChange,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With no create-account button, the weighted spacer fills the row so the primary button
        // stays at the end. Otherwise SpaceBetween pushes the two buttons to opposite edges.
        if (createAccount) {
            Spacer(Modifier.weight(1f))
        } else {
            AuthButton(
                Modifier.padding(start = 16.dp),
                true,
                text = stringResource(id = StringIds.auth_wall_create_account_btn_txt),
                onClick = changeToCreateAccount
            )
        }

        // Only this button takes signInFocusRequester, so it is the target of the password field's
        // Next when signing in. The same button acts as Continue in sign-up mode.
        AuthButton(
            Modifier.padding(end = 16.dp),
            true,
            signInFocusRequester,
            text = stringResource(
                id = if (createAccount) {
                    StringIds.auth_button_continue
                } else {
                    StringIds.auth_wall_sign_in_btn_txt
                }
            ),
            onClick = if (createAccount) onContinueButtonClick else onSignInButtonClick
        )
    }
}
