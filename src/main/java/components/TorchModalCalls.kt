package components

import androidx.compose.runtime.Composable
import app.ui.composable.showSimpleModal

/** The basic modal with a plain-text body, as the torch player's kids invite calls it: Back runs [onDismiss]. */
@Composable
fun showBasicModal(title: String, body: String, ctas: List<Pair<String, () -> Unit>>, onDismiss: () -> Unit) =
    showSimpleModal(title = title, body = body, ctas = ctas, onDismiss = onDismiss)
