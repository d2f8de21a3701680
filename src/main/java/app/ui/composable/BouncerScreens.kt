/*
 * Composables that block the app's content behind full-screen messages until the app may be used.
 * Bouncer picks one screen by priority: the unknown connection state, a connection problem, a
 * forced update, maintenance, and finally the wrapped content. BouncerMessage and
 * BouncerMessageWithQRCode both draw the same private BouncerContent column on a surface-colored,
 * full-width background. That column holds a title, a message and up to two buttons. The QR
 * variant generates a code image asynchronously and shows it beside that column. Buttons arrive as
 * label-to-callback pairs, and a primary button requests focus on its first composition.
 */
package app.ui.composable

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fuse.FuseState
import app.strings.StringIds
import app.theme.ColorTokens
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.theme.regularStyle
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun Bouncer(
    fuseState: FuseState,
    isForceUpdate: Boolean,
    isMaintenance: Boolean,
    forceUpdateMessage: String,
    onAppUpdateClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    onBackClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Branch order sets priority: the fuse checks come before the update and maintenance flags.
    // For example, with fuseState Retrying and isForceUpdate true, the connection screen with
    // loading is shown.
    when {
        // Nothing is emitted here, not even content, so the screen stays empty while the state is
        // Indeterminate.
        fuseState == FuseState.Indeterminate -> {
            // no-op until the fuse transitions to a definite state
        }
        // Every state except Clear and Indeterminate lands here; only Retrying sets isLoading, and
        // LoadingIndicator receives that flag.
        fuseState != FuseState.Clear -> {
            BouncerMessage(
                title = stringResource(StringIds.bouncer_unable_to_connect_title),
                message = stringResource(StringIds.bouncer_unable_to_connect_message),
                primaryAction = stringResource(StringIds.bouncer_action_try_again) to onTryAgainClick,
                secondaryAction = stringResource(StringIds.bouncer_action_back) to onBackClick,
                isLoading = (fuseState == FuseState.Retrying)
            )
        }
        // The caller's text becomes the title, with no message and a single button.
        isForceUpdate -> {
            BouncerMessage(
                title = forceUpdateMessage,
                primaryAction = stringResource(StringIds.required_update_upgrade_now) to onAppUpdateClick
            )
        }
        // No actions are passed, so this screen has no buttons and nothing requests focus.
        isMaintenance -> {
            BouncerMessage(
                title = stringResource(StringIds.maintenance_title),
                message = stringResource(StringIds.maintenance_message)
            )
        }
        else -> content()
    }
}

/**
 * Each null parameter simply drops its element; with both actions null the Row is still emitted
 * but stays empty.
 */
@Composable
private fun BouncerContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    primaryAction: Pair<String, () -> Unit>? = null,
    secondaryAction: Pair<String, () -> Unit>? = null
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        title?.let {
            Text(
                title,
                textAlign = TextAlign.Center,
                style = TypographyTokens.displayMedium.mediumStyle()
            )
        }

        message?.let {
            Text(
                modifier = Modifier.padding(vertical = 25.dp),
                text = message,
                textAlign = TextAlign.Center,
                style = TypographyTokens.captionLarge.mediumStyle()
            )
        }

        Row {
            // The Pair is destructured into the button label and its click callback.
            primaryAction?.let { (text, onClick) ->
                // the primary action takes focus once it is shown
                val focusRequester = remember { FocusRequester() }
                PhotonButton(
                    focusRequester = focusRequester,
                    text = text,
                    onClick = onClick
                )
                // Keyed on Unit, this runs once for as long as the primary button stays in
                // composition. Effects run after the composition is applied, so the button above
                // already holds the requester when focus is requested.
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
            }

            secondaryAction?.let { (text, onClick) ->
                PhotonButton(
                    text = text,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Fills the width with Dimensions.maxSpacing as horizontal padding, and passes isLoading straight
 * to LoadingIndicator around the content.
 */
@Composable
fun BouncerMessage(
    title: String? = null,
    message: String? = null,
    primaryAction: Pair<String, () -> Unit>? = null,
    secondaryAction: Pair<String, () -> Unit>? = null,
    isLoading: Boolean = false,
) {
    Box(
        Modifier
                .background(ColorTokens.surface)
                .fillMaxWidth()
    ) {
        LoadingIndicator(isLoading) {
            BouncerContent(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.maxSpacing),
                title, message,
                primaryAction,
                secondaryAction
            )
        }
    }
}

@Composable
fun BouncerMessageWithQRCode(
    title: String? = null,
    message: String? = null,
    qrCodeUrl: String,
    userVisibleUrl: String,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap,
    primaryAction: Pair<String, () -> Unit>? = null,
) {
    // Starts as null, so the scrim box is drawn empty until the generator returns a bitmap.
    val qrCode = remember { mutableStateOf<ImageBitmap?>(null) }
    // Keyed on qrCodeUrl, so a new URL cancels any running generation and starts a fresh one. A
    // blank URL keeps whatever bitmap, or null, was already held.
    LaunchedEffect(qrCodeUrl) {
        if (qrCodeUrl.isNotBlank()) {
            qrCode.value = qrCodeGenerator(qrCodeUrl, false).asImageBitmap()
        }
    }
    Box(
        modifier = Modifier
            .background(ColorTokens.surface)
            .fillMaxWidth()
    ) {
        Row(modifier = Modifier.align(Alignment.Center)) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(400.dp),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // Only the primary action is forwarded; this layout never shows a secondary
                // button.
                BouncerContent(title = title , message = message, primaryAction =  primaryAction)
            }

            Spacer(modifier = Modifier.width(80.dp))

            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                // A 290dp scrim box frames the 250dp image centered inside it, leaving 20dp on
                // each side.
                Box(modifier = Modifier
                    .size(290.dp)
                    .background(
                        color = ColorTokens.scrim,
                        shape = RoundedCornerShape(5.dp)
                    )
                ) {
                    qrCode.value?.let {
                        Image(
                            bitmap = it,
                            contentDescription = qrCodeUrl,
                            modifier = Modifier
                                .size(250.dp)
                                .align(Alignment.Center)
                                .testTag("qr-code"),
                            filterQuality = FilterQuality.None
                        )
                    }
                }

                // The visible URL is always drawn in white under the code, whatever the theme
                // colors are.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = userVisibleUrl,
                    color = Color.White,
                    style = TypographyTokens.headlineSmall.regularStyle()
                )
            }
        }
    }
}
