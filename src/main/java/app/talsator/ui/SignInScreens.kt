package app.talsator.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.network2.FederationApi
import app.talsator.content.FruxLoginData
import app.talsator.content.FruxSignInFormState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/** The sign-in copy's body under the bottom header: the CMS's get-started text below the code. */
val FruxLoginData.subtextBottom: String? get() = getStartedSubtextBottom

/** The QR code generator in the form the sign-in layouts take: the view model's light-on-dark code. */
val SignInViewModel.qrCodeGenerator: (String, Int, Int) -> Bitmap?
    get() = { url, _, _ -> runBlocking { getQrCodeGenerator()(url, false) } }

/** The help panel as the QR sign-in shows it: the help address of [messageState], dimmed while [timerState] runs. */
@Composable
fun HelpPanel(
    timerState: StateFlow<Boolean>,
    messageState: StateFlow<String>,
    qrCodeGenerator: (String, Int, Int) -> Bitmap?,
    isEnabled: Boolean,
) {
    val helpUrl by messageState.collectAsState()
    val waiting by timerState.collectAsState()
    HelpPanel(helpUrl, helpUrl.removePrefix("https://"), { url, _ -> qrCodeGenerator(url, 0, 0) }, isEnabled && !waiting)
}

/** The QR sign-in (or sign-up) with its way to the remote's form. */
@Composable
fun SignInOptionsScreen(
    isSignUp: Boolean,
    onAuthSuccess: () -> Unit,
    onManualSignIn: () -> Unit,
    onManualSignUp: () -> Unit,
) = FruxSignInAndroidContent(
    isSignUp = isSignUp,
    onAuthSuccess = onAuthSuccess,
    updateToManualSignIn = onManualSignIn,
    updateToManualSignUp = onManualSignUp,
)

/** The e-mail form of the sign-in or sign-up, holding its fields in the view model. */
@Composable
fun ManualSignInScreen(
    isSignUp: Boolean,
    onAuthSuccess: () -> Unit,
    viewModel: SignInViewModel = koinViewModel(),
    logger: Logger = koinInject(),
    federationApi: FederationApi = koinInject(),
) {
    val formState by viewModel.getFormStateFlow().collectAsState()
    var createAccount by remember { mutableStateOf(isSignUp) }
    val scope = rememberCoroutineScope()
    val emailFieldFocusRequester = remember { FocusRequester() }
    val signInFocusRequester = remember { FocusRequester() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(Modifier.width(400.dp), verticalArrangement = Arrangement.Center) {
            EmailSignInAndroidContent(
                formState = formState,
                crashReporter = logger,
                onEmailValueChange = { viewModel.setFormState(formState.copy(email = it)) },
                onPasswordValueChange = { viewModel.setFormState(formState.copy(password = it)) },
                onFirstNameValueChange = { viewModel.setFormState(formState.copy(firstName = it)) },
                onLastNameValueChange = { viewModel.setFormState(formState.copy(lastName = it)) },
                onContinueButtonClick = {
                    if (viewModel.isEmailValid(formState.email) && viewModel.isPasswordValid(formState.password)) {
                        scope.launch { if (viewModel.signUp(formState, federationApi)) onAuthSuccess() }
                    }
                },
                onSignInButtonClick = {
                    scope.launch {
                        viewModel.signInWithEmail(formState.email, formState.password)
                        if (viewModel.isAuthenticated.value) onAuthSuccess()
                    }
                },
                emailFieldFocusRequester = emailFieldFocusRequester,
                signInFocusRequester = signInFocusRequester,
                createAccount = createAccount,
                changeToCreateAccount = { createAccount = true },
            )
        }
    }
}

/**
 * The form's sign-up: the account is made, then signed in with the same e-mail and password as the e-mail sign-in
 * does, and its profile is given the form's names. True once signed in.
 */
suspend fun SignInViewModel.signUp(form: FruxSignInFormState, federationApi: FederationApi): Boolean {
    signUp(form.email, form.password)
    signInWithEmail(form.email, form.password)
    if (isAuthenticated.value) federationApi.updateName(form.firstName, form.lastName).collect()
    return isAuthenticated.value
}

/** The sign-in route's screen: the QR sign-in, or the remote's form when asked for. */
@Composable
fun SignInRouteScreen(isSignUp: Boolean, onAuthSuccess: () -> Unit = {}) {
    var manual by remember { mutableStateOf(false) }
    if (manual) {
        ManualSignInScreen(isSignUp, onAuthSuccess)
    } else {
        SignInOptionsScreen(isSignUp, onAuthSuccess, { manual = true }, { manual = true })
    }
}
