package app.ui.modal

/** A modal's buttons: each one's label and what it does, in order. */
fun modalButtonsOf(vararg buttons: Pair<String, () -> Unit>): List<Pair<String, () -> Unit>> = buttons.toList()
