/*
 * Builds the help screen: the outer composable pulls the session user, URLs and QR loader from
 * HelpViewModel and hands plain values to a stateless content composable, then adds the universal
 * nav with the help tab selected. The content draws, over a themed background, a QR code for the
 * contact URL, the help URL boxed at the QR's width, an ID line at the bottom and a small spacer
 * that takes focus once.
 */
package app.ui.help

import android.graphics.Bitmap
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import account.AuthBackground
import app.ui.composable.showBoxedText
import app.home.UniversalNav
import app.navigation.NavIndex
import org.koin.androidx.compose.koinViewModel
import app.resources2.StringIds
import app.theme.TextStylesDefaults as TextStyles
import app.theme.ThemeColors
import app.theme.TypographyTokens
import widgets.QRCodeBasic

@Composable
fun HelpAndroidScreen(viewModel: HelpViewModel = koinViewModel()) {
    val user by viewModel.userFlow.collectAsState()
    val osBackLink = viewModel.pifBackgroundUrl
    val webUrl = viewModel.helpContactUrl
    val helpUrlText = viewModel.helpUrl
    val qrDataProducer = viewModel.qrBitmapLoader

    // With no signed-in user the ID line is an empty string rather than being hidden.
    val formattedIds = user?.let { viewModel.formatHelpIds(it) } ?: ""

    // The content takes only plain values and a loader function, so it has no dependency on the
    // view model.
    HelpScreenContent(
        pifBackgroundUrl = osBackLink,
        helpContactUrl = webUrl,
        helpUrl = helpUrlText,
        qrBitmapLoader = qrDataProducer,
        ids = formattedIds
    )

    UniversalNav(
        selectedNavIndex = NavIndex.HELP,
        screenName = HELP_SCREEN_NAME
    )
}

@Composable
fun HelpScreenContent(
    pifBackgroundUrl: String = "",
    helpContactUrl: String,
    helpUrl: String,
    qrBitmapLoader: suspend (url: String, isLogo: Boolean) -> Bitmap?,
    ids: String
) {
    AuthBackground(backgroundUrl = pifBackgroundUrl) {
        // The trailing lambda receives the QR size so that the boxed URL below can match the
        // code's width.
        QRCodeBasic(
            title = stringResource(id = StringIds.help_screen_title),
            dataUrl = helpContactUrl,
            qrCodeBitmapLoader = qrBitmapLoader,
        ) { qrSize ->
            Text(
                text = stringResource(id = StringIds.pif_header_basic),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = TextStyles.mediumStyle(TypographyTokens.captionLarge)
            )

            showBoxedText(
                modifier = Modifier.padding(top = 41.dp, bottom = 38.dp),
                text = helpUrl,
                width = qrSize
            )
        }

        // Theme hex color, forced to full opacity
        val idsColor =
            try {
                // Parses the theme's hex text after any '#' and ORs in full alpha, e.g. "#336699"
                // gives 0x336699 | 0xFF000000 = 0xFF336699; an existing alpha byte is likewise
                // forced to FF.
                Color(ThemeColors.textColorHex().substringAfter("#").toLong(16).or(0xFF000000))
            } catch (e: Exception) {
                // A string that fails to parse as hex, including an empty one, leaves the text
                // with an unspecified color instead of crashing.
                Color.Unspecified
            }
        Text(
            text = ids,
            color = idsColor,
            textAlign = TextAlign.Start,
            style = TextStyles.mediumStyle(TypographyTokens.overlineMedium),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 38.dp, end = 38.dp, bottom = 38.dp)
        )

        // Small focus target that takes focus when the screen is first shown
        val reqFocus = remember { FocusRequester() }
        Spacer(
            modifier = Modifier
                .size(10.dp)
                .focusRequester(reqFocus)
                .focusable()
                .align(Alignment.CenterEnd)
        )
        // Keyed on Unit, this runs once when the content enters composition, after the spacer
        // carrying the requester has been composed, and is not repeated on recomposition.
        LaunchedEffect(Unit) {
            reqFocus.requestFocus()
        }
    }
}

/** The help screen's name in the universal nav's analytics. */
const val HELP_SCREEN_NAME = "Help"
