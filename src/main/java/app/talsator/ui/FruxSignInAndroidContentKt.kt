/*
 * Builds the device-code sign-in and sign-up screen: a themed background, a QR code with a
 * typed-code fallback, and a row or column of action buttons, with a help panel that can slide in
 * over everything. FruxSignInAndroidContent reads the view model's auth, QR and authentication
 * flows, holds the help visibility and refresh job, and passes callbacks and three shared
 * FocusRequesters down to SignInLayout or SignUpLayout. Both layouts reuse Copy for the text
 * block, CodeText for the URL and code, and SignInButtons for the buttons. A null QR state starts
 * a refresh, and the authentication flag turning true ends the flow through onAuthSuccess.
 */
package app.talsator.ui

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.strings.StringIds
import app.strings.PhotonResources
import app.strings.PhotonStrings
import app.qrcode.QrCodeDivider
import app.qrcode.QrCodeWithSubtitle
import app.ui.composable.BoxedText
import app.ui.composable.LoadingIndicator
import app.ui.composable.PhotonButton
import app.ui.composable.TVCoilImage
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.bold
import app.theme.fadeInEnter
import app.theme.fadeOutExit
import app.theme.regular
import app.theme.semiBold
import app.theme.slideInEnter
import app.theme.slideOutExit
import app.logging.Logger
import auth.model.CodeResponse

/**
 * isSignUp picks the layout, the remote-button callback and the button order. The view model and
 * logger come from Koin unless passed in. onAuthSuccess runs whenever isAuthenticated is or
 * becomes true while this is composed.
 */
@Composable
fun FruxSignInAndroidContent(
    isSignUp: Boolean,
    viewModel: SignInViewModel = koinViewModel(),
    logger: Logger = koinInject(),
    onAuthSuccess: () -> Unit,
    updateToManualSignIn: () -> Unit,
    updateToManualSignUp: () -> Unit,
) {
    // Read straight from the view model rather than from a collected flow, so a later change
    // reaches the image only if something else triggers recomposition.
    val backgroundImageUrl = viewModel.backgroundImageUrl
    val authState by viewModel.authState.collectAsState()

    // Set only by the qrState effect below: true while there is no QR state.
    var isLoading by remember { mutableStateOf(false) }

    // Help panel visibility. It also drives the scrim, the back handler and the disabled state of
    // every button.
    var isVisible by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    val unifiedLoginData = authState?.unifiedLogin

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The current refresh coroutine, kept across recompositions so that onRefresh can cancel it.
    var job by remember { mutableStateOf<Job?>(null) }

    // Called again on every recomposition, not remembered. The result is handed to the QR views
    // and to the help panel's transitions.
    val isDeviceAvailable = viewModel.isDeviceAvailable()

    // These three requesters are shared with SignInButtons, so focus can be moved to the refresh,
    // help or remote button from here.
    val refreshFocusRequester = remember { FocusRequester() }
    val helpFocusRequester = remember { FocusRequester() }
    val remoteFocusRequester = remember { FocusRequester() }

    val qrState by viewModel.qrState.collectAsState()
    val isAuthenticated by viewModel.isAuthenticated.collectAsState()

    // Runs in the composition scope rather than blocking the click handler. The buttons become
    // disabled once this takes effect.
    val onHelp: () -> Unit = {
        scope.launch {
            isVisible = true
        }
    }

    // Focus goes back to the help button after the panel closes, because that button opened it and
    // the panel's buttons are gone.
    val onDismissHelp: () -> Unit = {
        scope.launch {
            isVisible = false
            helpFocusRequester.requestFocus()
        }
    }

    // Cancels a running refresh before starting a new one
    val onRefresh: () -> Unit = {
        job?.cancel()
        job = scope.launch {
            // The job is launched in the remembered scope, not inside an effect. A restart of the
            // qrState effect does not cancel it; only the next onRefresh or leaving composition
            // does.
            viewModel.refreshClick(lifecycle)
        }
    }

    // Reruns on every change of qrState. For example, if qrState goes from a code to null, loading
    // turns on and a refresh starts. When a code arrives, loading turns off and no refresh starts.
    // In both cases focus is then requested on the refresh button.
    LaunchedEffect(qrState) {
        isLoading = qrState == null
        if (qrState == null) {
            onRefresh()
        }
        refreshFocusRequester.requestFocus()
    }

    // Button ids: 0 = refresh, 1 = remote, 2 = help
    val buttonOrder = if (isSignUp) listOf(1, 0, 2) else listOf(0, 1, 2)

    DisposableEffect(Unit) {
        // Runs when the screen leaves composition and hands the authentication flag to clearQr
        // along with the logger.
        onDispose {
            viewModel.clearQr(isAuthenticated, logger)
        }
    }

    // Log only once when user enters screen
    LaunchedEffect(Unit) {
        // Runs once per entry into composition: state is reset before a code is requested, and the
        // breadcrumb comes last.
        viewModel.resetState()
        viewModel.requestCode()
        logger.leaveBreadcrumb("Auth: User entered QR flow")
    }

    // Keyed on the flag, so onAuthSuccess fires once per change to true. It also fires on first
    // composition if the flag is already true.
    LaunchedEffect(isAuthenticated) {
        if (isAuthenticated) {
            logger.leaveBreadcrumb("Auth: User completed QR flow")
            onAuthSuccess()
        }
    }

    // The theme hex string loses its leading "#" and is parsed as base 16, and OR with 0xFF000000
    // forces full alpha. For example, "#1A2B3C" becomes 0xFF1A2B3C, and "#801A2B3C" also becomes
    // 0xFF1A2B3C. Any string that does not parse falls back to white.
    val backgroundColor = try {
        Color(ThemeColors.background.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }

    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize(),
    ) {
        TVCoilImage(
            modifier = Modifier.fillMaxSize(),
            url = backgroundImageUrl,
            contentScale = ContentScale.Crop,
        )
    }

    // The logo is offset 45dp from the top-left corner, matching the 45dp start padding used by
    // the sign-in copy.
    Box(
        modifier = Modifier.padding(start = 45.dp, top = 45.dp),
    ) {
        Image(
            painter = painterResource(PhotonResources.ic_angel_logo_white),
            contentDescription = stringResource(PhotonStrings.content_desc_angel_logo),
            modifier = Modifier.width(100.dp),
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The spinner is shown while the login copy is still missing or while the QR state is
        // null.
        LoadingIndicator(unifiedLoginData == null || isLoading)
    }

    // Each layout gets different copy fields. Sign-up passes header, subtext and getStartedHeader
    // as the footer. Sign-in passes the bottom header and subtext, plus a subheader.
    if (isSignUp) {
        SignUpLayout(
            header = unifiedLoginData?.header,
            body = unifiedLoginData?.subtext,
            footer = unifiedLoginData?.getStartedHeader,
            qrCodeGenerator = viewModel.qrCodeGenerator,
            isHelpVisible = isVisible,
            codeResponse = qrState,
            isDeviceAvailable = isDeviceAvailable,
            onRefresh = onRefresh,
            onRemote = updateToManualSignUp,
            remoteFocusRequester = remoteFocusRequester,
            onHelp = onHelp,
            buttonOrder = buttonOrder,
            refreshFocusRequester = refreshFocusRequester,
            helpFocusRequester = helpFocusRequester,
        )
    } else {
        SignInLayout(
            header = unifiedLoginData?.headerBottom,
            body = unifiedLoginData?.subtextBottom,
            subheader = unifiedLoginData?.getStartedSubtextTop,
            qrCodeGenerator = viewModel.qrCodeGenerator,
            isHelpVisible = isVisible,
            codeResponse = qrState,
            isDeviceAvailable = isDeviceAvailable,
            onRefresh = onRefresh,
            onRemote = updateToManualSignIn,
            remoteFocusRequester = remoteFocusRequester,
            onHelp = onHelp,
            buttonOrder = buttonOrder,
            refreshFocusRequester = refreshFocusRequester,
            helpFocusRequester = helpFocusRequester,
        )
    }

    // Full screen scrim while the help panel is shown
    Crossfade(
        targetState = isVisible,
        label = "fullPageScrim",
    ) { showScrim ->
        if (showScrim) {
            // Drawn only while the help panel is visible. The Crossfade fades it in and out as
            // isVisible changes.
            FullPageScrim()
        }
    }

    // The enter and exit transitions take isDeviceAvailable, so the panel's animation can differ
    // with it.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInEnter(isDeviceAvailable) + fadeInEnter(isDeviceAvailable),
        exit = slideOutExit(isDeviceAvailable) + fadeOutExit(isDeviceAvailable),
    ) {
        HelpPanel(
            viewModel.timerState,
            viewModel.messageState,
            viewModel.qrCodeGenerator,
            isDeviceAvailable,
        )
    }

    // The handler is registered only while help is open, so Back closes the panel first. When the
    // panel is closed, Back falls through to whatever handles it otherwise.
    if (isVisible) {
        BackHandler {
            onDismissHelp()
        }
    }
}

/**
 * A full-screen dark grey overlay at about half opacity (alpha 0x80) that dims the content behind
 * the help panel.
 */
@Composable
private fun FullPageScrim() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80141414)),
    )
}

/**
 * Shows four stacked elements: the instruction, the URL, the enter-code label, and the code in a
 * tinted box whose width the caller sets.
 */
@Composable
private fun ColumnScope.CodeText(
    url: String,
    code: String,
    codeWidth: Dp,
) {
    Text(
        text = stringResource(StringIds.tv_auth_browse_to),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 3.dp),
        textAlign = TextAlign.Center,
        style = regular(TypographyTokens.bodyLarge),
    )
    Text(
        text = url.replace("https://", ""),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 21.dp),
        textAlign = TextAlign.Center,
        style = bold(TypographyTokens.titleLarge),
    )
    Text(
        text = stringResource(StringIds.frux_v2_enter_code),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = regular(TypographyTokens.bodyMedium),
    )
    // The accent colour is parsed the same way as the background, with alpha forced to FF and
    // white on failure. The box then draws it at 30% alpha.
    val boxColor = try {
        Color(ThemeColors.accent.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }
    BoxedText(
        modifier = Modifier.padding(top = 3.dp),
        text = code,
        style = bold(TypographyTokens.titleLarge),
        backgroundColor = boxColor.copy(alpha = 0.3f),
        width = codeWidth,
    )
}

/**
 * Emits one PhotonButton per entry in buttonOrder, in that order. Ids 0, 1 and 2 map to refresh,
 * remote and help, and any other id draws nothing. Every button is disabled together by
 * isDisabled.
 */
@Composable
private fun SignInButtons(
    isDisabled: Boolean,
    onRefresh: () -> Unit,
    onRemote: () -> Unit,
    onHelp: () -> Unit,
    buttonOrder: List<Int>,
    remoteText: String,
    isHorizontal: Boolean,
    refreshFocusRequester: FocusRequester,
    helpFocusRequester: FocusRequester,
    remoteFocusRequester: FocusRequester,
) {
    // Padding of 7.5dp on both sides gives 15dp between neighbouring buttons, horizontally or
    // vertically.
    buttonOrder.forEach { button ->
        val modifier = if (isHorizontal) {
            Modifier.padding(start = 7.5.dp, end = 7.5.dp)
        } else {
            Modifier.padding(top = 7.5.dp, bottom = 7.5.dp)
        }
        when (button) {
            0 -> {
                PhotonButton(
                    modifier = modifier,
                    enabled = !isDisabled,
                    focusRequester = refreshFocusRequester,
                    icon = PhotonResources.photon_refresh,
                    text = stringResource(StringIds.frux_sign_in_refresh_qr_code),
                    onClick = { onRefresh() },
                )
            }

            1 -> {
                PhotonButton(
                    modifier = modifier,
                    enabled = !isDisabled,
                    focusRequester = remoteFocusRequester,
                    icon = PhotonResources.photon_remote_angle,
                    text = remoteText,
                    onClick = onRemote,
                )
            }

            2 -> {
                PhotonButton(
                    modifier = modifier,
                    enabled = !isDisabled,
                    focusRequester = helpFocusRequester,
                    icon = PhotonResources.photon_question_circle,
                    text = stringResource(StringIds.frux_sign_in_get_help),
                    onClick = onHelp,
                )
            }

            else -> {}
        }
    }
}

/**
 * Two equal-weight columns: the copy and a vertical button stack on the left, and the QR code with
 * the typed code on the right.
 */
@Composable
private fun SignInLayout(
    header: String?,
    body: String?,
    subheader: String?,
    qrCodeGenerator: (String, Int, Int) -> Bitmap?,
    isHelpVisible: Boolean,
    codeResponse: CodeResponse?,
    isDeviceAvailable: Boolean,
    onRefresh: () -> Unit,
    onRemote: () -> Unit,
    remoteFocusRequester: FocusRequester,
    onHelp: () -> Unit,
    buttonOrder: List<Int>,
    refreshFocusRequester: FocusRequester,
    helpFocusRequester: FocusRequester,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Copy(
                header = header,
                subheader = subheader,
                body = body,
                footer = null,
                isSignIn = true,
                modifier = Modifier.padding(start = 45.dp, top = 129.dp),
                alignment = Alignment.Start,
            )

            Column(
                modifier = Modifier.padding(start = 36.dp, top = 14.dp),
            ) {
                // The remote callback is wrapped so that focus is requested on the remote button
                // right after the caller's action runs.
                SignInButtons(
                    isDisabled = isHelpVisible,
                    onRefresh = onRefresh,
                    onRemote = {
                        onRemote()
                        remoteFocusRequester.requestFocus()
                    },
                    onHelp = onHelp,
                    buttonOrder = buttonOrder,
                    remoteText = stringResource(StringIds.frux_sign_in_with_remote),
                    isHorizontal = false,
                    refreshFocusRequester = refreshFocusRequester,
                    helpFocusRequester = helpFocusRequester,
                    remoteFocusRequester = remoteFocusRequester,
                )
            }
        }

        // QR code, Code and URL Column:
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 85.dp, end = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The code box width is derived from the QR size: 174 × 0.87 = 151.38dp, close to the
            // fixed 152dp used by the sign-up layout.
            val qrSize = 174.dp
            QrCodeWithSubtitle(
                modifier = Modifier.padding(bottom = 32.dp),
                url = codeResponse?.verificationUriComplete,
                qrCodeGenerator = qrCodeGenerator,
                size = qrSize,
                title = stringResource(StringIds.scan_qr_code_basic),
                isHelpVisible = isHelpVisible,
                isDeviceAvailable = isDeviceAvailable,
            )
            CodeText(
                url = codeResponse?.verificationUri ?: "auth.example/activate",
                code = codeResponse?.userCode ?: "",
                codeWidth = (qrSize.value * 0.87).dp,
            )
        }
    }
}

/**
 * Stacked vertically: centred copy, then a row with the QR code, a divider and the typed code,
 * then a horizontal row of buttons.
 */
@Composable
private fun SignUpLayout(
    header: String?,
    body: String?,
    footer: String?,
    qrCodeGenerator: (String, Int, Int) -> Bitmap?,
    isHelpVisible: Boolean,
    codeResponse: CodeResponse?,
    isDeviceAvailable: Boolean,
    onRefresh: () -> Unit,
    onRemote: () -> Unit,
    remoteFocusRequester: FocusRequester,
    onHelp: () -> Unit,
    buttonOrder: List<Int>,
    refreshFocusRequester: FocusRequester,
    helpFocusRequester: FocusRequester,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 69.dp),
    ) {
        Row {
            Copy(
                header = header,
                subheader = null,
                body = body,
                footer = footer,
                isSignIn = false,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.CenterHorizontally,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 45.dp, bottom = 42.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
        ) {
            // This 35dp spacer sits before the QR code inside a centred row, so the whole group
            // shifts right by that amount.
            Spacer(modifier = Modifier.width(35.dp))
            QrCodeWithSubtitle(
                url = codeResponse?.verificationUriComplete,
                qrCodeGenerator = qrCodeGenerator,
                size = 160.dp,
                title = stringResource(StringIds.scan_qr_code_basic),
                isHelpVisible = isHelpVisible,
                isDeviceAvailable = isDeviceAvailable,
            )
            QrCodeDivider(
                Color.White.copy(alpha = 0.3f),
                Modifier
                    .fillMaxHeight()
                    .padding(start = 75.dp, end = 42.dp),
            )
            // A fixed 225dp width keeps the code column the same size whatever the URL or code
            // length.
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .width(225.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CodeText(
                    url = codeResponse?.verificationUri ?: "auth.example/activate",
                    code = codeResponse?.userCode ?: "",
                    codeWidth = 152.dp,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Same buttons as sign-in, but laid out horizontally with the sign-up remote label.
            SignInButtons(
                isDisabled = isHelpVisible,
                onRefresh = onRefresh,
                onRemote = {
                    onRemote()
                    remoteFocusRequester.requestFocus()
                },
                onHelp = onHelp,
                buttonOrder = buttonOrder,
                remoteText = stringResource(StringIds.frux_sign_up_with_remote),
                isHorizontal = true,
                refreshFocusRequester = refreshFocusRequester,
                helpFocusRequester = helpFocusRequester,
                remoteFocusRequester = remoteFocusRequester,
            )
        }
    }
}

/**
 * Any null text is skipped entirely. When subheader is null, header and body use the larger
 * headline and body styles. Sign-up always passes null for subheader, so it always gets the larger
 * styles.
 */
@Composable
private fun Copy(
    header: String?,
    subheader: String?,
    body: String?,
    footer: String?,
    isSignIn: Boolean,
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    Column(modifier = modifier) {
        if (header != null) {
            Text(
                text = header,
                modifier = Modifier.align(alignment),
                style = if (subheader == null) {
                    bold(TypographyTokens.headlineLarge)
                } else {
                    bold(TypographyTokens.headlineMedium)
                },
            )
        }
        if (subheader != null) {
            Text(
                text = subheader,
                modifier = Modifier.align(alignment),
                style = semiBold(TypographyTokens.titleMedium),
            )
        }
        if (body != null) {
            Text(
                text = body,
                modifier = Modifier
                    .width(378.dp)
                    .align(alignment)
                    .padding(
                        top = (if (isSignIn) 15 else 12).dp,
                        bottom = (if (isSignIn) 15 else 12).dp,
                    ),
                textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start,
                style = if (subheader == null) {
                    regular(TypographyTokens.bodyLarge)
                } else {
                    regular(TypographyTokens.bodyMedium)
                },
            )
        }
        // The footer uses the same 378dp width and subheader-based style choice as the body, but
        // no vertical padding.
        if (footer != null) {
            Text(
                text = footer,
                modifier = Modifier
                    .width(378.dp)
                    .align(alignment),
                textAlign = if (alignment == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start,
                style = if (subheader == null) {
                    regular(TypographyTokens.bodyLarge)
                } else {
                    regular(TypographyTokens.bodyMedium)
                },
            )
        }
    }
}
