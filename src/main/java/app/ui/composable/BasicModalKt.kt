/*
 * Draws a centred dialog over a dimmed full-screen backdrop, with a title, a body and a row of
 * buttons built from label and action pairs. showSimpleModal wraps a plain body string and
 * delegates to showBasicModal. showBasicModal lays out the card, gives first focus to the first
 * button and sends the back gesture to onDismiss.
 */
package app.ui.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ShadowTokens
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.theme.photonShadow
import app.theme.regularStyle

@Composable
fun showBasicModal(
    title: String,
    body: AnnotatedString,
    ctas: List<Pair<String, () -> Unit>>,
    onDismiss: () -> Unit = {},
) {

    // Remembered so the same requester survives recomposition; only the first button gets it, and
    // it is the target of the one-time focus request below.
    val focusRequester = remember { FocusRequester() }


    // Full-size layer tinted black at half alpha, dimming everything drawn behind the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
    ) {

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .photonShadow(ShadowTokens.shadowLevel2, 15.dp)
                .background(Color.White)
        ) {


            // With a fixed 300dp width and 21dp side padding, the text wraps within 258dp.
            Column(
                modifier = Modifier
                    .width(300.dp)
                    .padding(horizontal = 21.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 15.dp),
                    text = title,
                    // Theme colours are hex strings; an unparsable one falls back to white
                    color = try {
                        // The OR forces full opacity: "#333333" parses to 0x333333 and becomes
                        // 0xFF333333, and "#80333333" also ends up 0xFF333333, so any alpha in the
                        // theme string is dropped.
                        Color(ThemeColors.primaryText.removePrefix("#").toLong(16) or 0xFF000000)
                    } catch (e: Exception) {
                        Color.White
                    },
                    textAlign = TextAlign.Center,
                    style = TypographyTokens.headlineLarge.regularStyle()
                )
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 21.dp),
                    text = body,
                    color = try {
                        Color(ThemeColors.secondaryText.removePrefix("#").toLong(16) or 0xFF000000)
                    } catch (e: Exception) {
                        Color.White
                    },
                    textAlign = TextAlign.Center,
                    style = TypographyTokens.bodyLarge.mediumStyle()
                )
                Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    ctas.forEachIndexed { index, cta ->
                        val focus = if (index == 0) focusRequester else null
                        // Buttons follow list order left to right, and each lambda goes straight
                        // to onClick, so the modal adds no dismissal of its own when one is
                        // tapped.
                        PhotonButton(focusRequester = focus, text = cta.first, compact = true, onClick = cta.second)
                    }
                }
            }
        }
    }

    // Keyed on Unit, so focus is requested once when the modal enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // With the default empty onDismiss, back presses are still intercepted here and do nothing
    // while the modal is shown.
    BackHandler(onBack = onDismiss)
}

@Composable
fun showSimpleModal(
    title: String,
    body: String,
    ctas: List<Pair<String, () -> Unit>>,
    onDismiss: () -> Unit = {}
){
    // The body becomes an AnnotatedString with no spans, so it renders in the one body style.
    showBasicModal(title= title, body= AnnotatedString(body),ctas=ctas,onDismiss=onDismiss)

}
