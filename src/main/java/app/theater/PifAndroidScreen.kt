/*
 * Shows a theater's pay-it-forward screen: a keyed effect asks PayItForwardViewModel to load the
 * title, share URL and blurb, and logs that the screen was opened. The resulting state flows are
 * collected and passed down with the background and QR-code URLs. They pass through a background
 * wrapper into a QR-code layout that adds fixed captions around a boxed URL.
 */
package app.theater

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.qrcode.QRCodeBasic
import app.resources2.StringIds
import app.theme.TypographyTokens
import app.theme.mediumStyle
import account.AuthBackground
import app.ui.composable.showBoxedText
import org.koin.androidx.compose.koinViewModel

@Composable
fun PIFAndroidScreen(
    theaterSlug: String,
    viewModel: PayItForwardViewModel = koinViewModel(),
    previousScreen: String,
    source: String?
) {
    // Keyed on theaterSlug, this effect runs on first composition and again only when the slug
    // changes, so recompositions neither reload data nor log the open event twice.
    LaunchedEffect(theaterSlug) {
        viewModel.loadTitle(theaterSlug)
        viewModel.loadShareUrl(theaterSlug)
        viewModel.loadBlurb(theaterSlug)
        viewModel.trackTheaterOpened(
            source = source,
            previousScreen = previousScreen,
            slug = theaterSlug
        )
    }
    // Until the loads emit, these hold the flows' initial values, and each later emission triggers
    // recomposition.
    val title by viewModel.title.collectAsState()
    val shareUrl by viewModel.shareUrl.collectAsState()
    val blurb by viewModel.blurb.collectAsState()
    // The background and QR URLs are derived from the slug on every recomposition, not from
    // collected state.
    val backgroundUrl = viewModel.backgroundUrl(theaterSlug)
    // A missing blurb becomes a single newline and a missing share URL becomes empty. The footer
    // shows the loaded share URL, while shareUrl receives the separate QR-code URL.
    PIFScreenContent(
        backgroundUrl = backgroundUrl,
        headerText = title,
        bodyText = blurb ?: "\n",
        footerText = shareUrl.orEmpty(),
        shareUrl = viewModel.qrCodeUrl(theaterSlug),
        qrBitmapFunction = viewModel.qrBitmapFunction
    )
}

/**
 * AuthBackground's content lambda must provide a BoxScope receiver, since the basic content is a
 * BoxScope extension.
 */
@Composable
private fun PIFScreenContent(
    backgroundUrl: String = "",
    headerText: String,
    bodyText: String,
    footerText: String,
    shareUrl: String,
    qrBitmapFunction: QrBitmapFunction
) {
    AuthBackground(backgroundImageUrl = backgroundUrl) {
        PIFScreenBasicContent(
            headerText = headerText,
            bodyText = bodyText,
            footerText = footerText,
            shareUrl = shareUrl,
            qrBitmapFunction = qrBitmapFunction
        )
    }
}

@Composable
private fun BoxScope.PIFScreenBasicContent(
    headerText: String,
    bodyText: String,
    footerText: String,
    shareUrl: String,
    qrBitmapFunction: QrBitmapFunction
) {
    // The slot lambda runs in a column scope, which is what allows align with a horizontal
    // alignment below, and it receives a padding value from QRCodeBasic.
    QRCodeBasic(
        headerText = headerText,
        bodyText = bodyText,
        footerText = footerText,
        qrBitmapFunction = qrBitmapFunction
    ) { padding: Dp ->
        val titleText = stringResource(StringIds.pif_header_basic)
        Text(
            text = titleText,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = mediumStyle(TypographyTokens.captionLarge)
        )
        // Boxes the QR-code URL, not the footer text, with a fixed 41 dp gap above and 38 dp
        // below.
        showBoxedText(
            padding = Modifier.padding(top = 41.dp, bottom = 38.dp), s = shareUrl, modifier = padding)
        // This local shadows the bodyText parameter; the parameter already went to QRCodeBasic.
        val bodyText = stringResource(StringIds.pif_footer)
        Text(
            text = bodyText,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = mediumStyle(TypographyTokens.captionLarge)
        )
    }
}
