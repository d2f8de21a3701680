/*
 * Shows a full-screen dimmed pop-up with a centred column holding an image, three localized texts
 * and a close button. The button's FocusRequester is remembered once and asked for focus after the
 * first composition, so the remote's focus lands on the close button. Its click hands control back
 * through onDismiss.
 */
package app.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.theme.ColorTokens

/** The pop-up that teaches a feature: its image [imageUrl], title and text; its button, which takes the focus, calls [onDismiss]. */
@Composable
fun EducationalModal(imageUrl: String, onDismiss: () -> Unit) {
    // Remembered so the same requester stays attached to the button across recompositions.
    val closeFocus = remember { FocusRequester() }
    // The scrim fills the whole screen behind the centred column.
    Box(Modifier.fillMaxSize().background(ColorTokens.scrim), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TVCoilImage(modifier = Modifier.size(240.dp), url = imageUrl)
            // Light text on the dimmed screen.
            Text(stringResource(StringIds.education_pop_up_title), color = Color.White)
            Text(stringResource(StringIds.education_pop_up_description), color = Color.White)
            Text(stringResource(StringIds.education_pop_up_tagline), color = Color.White)
            PhotonButton(focusRequester = closeFocus, text = stringResource(StringIds.action_close), onClick = onDismiss)
        }
    }
    // Runs once, after the button holding closeFocus has been composed; asking earlier would find
    // no attached focus target.
    LaunchedEffect(Unit) { closeFocus.requestFocus() }
}
