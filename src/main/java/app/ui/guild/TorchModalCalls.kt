package app.ui.guild

import androidx.compose.runtime.Composable
import app.ui.composable.showSimpleModal

/** The simple modal as the voting-complete modal calls it: its body as message, its ctas as buttons, dismissed by a tap on the scrim. */
@Composable
internal fun showSimpleModal(title: String, message: String, buttons: List<Pair<String, () -> Unit>>, onScrimTap: () -> Unit) =
    showSimpleModal(title = title, body = message, ctas = buttons, onDismiss = onScrimTap)
