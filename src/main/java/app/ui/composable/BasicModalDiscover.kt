package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** The basic modal under the names the Discover screen gives its parts. */
@Composable
fun showBasicModal(title: String, description: AnnotatedString, buttons: List<Pair<String, () -> Unit>>) =
    showBasicModal(title = title, body = description, ctas = buttons)
