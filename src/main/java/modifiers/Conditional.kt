package modifiers

import androidx.compose.ui.Modifier
import app.ui.util.thenIf as utilThenIf

/** The conditional modifier of app.ui.util under the package that the scenes sidebar imports. */
fun Modifier.thenIf(condition: Boolean, modifier: () -> Modifier): Modifier = utilThenIf(condition, modifier)
