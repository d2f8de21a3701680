package text

import androidx.compose.ui.Modifier
import app.ui.util.thenIf

/** This modifier, followed by [modifier] only when [condition] holds. */
fun Modifier.applyIf(condition: Boolean, modifier: () -> Modifier): Modifier = thenIf(condition, modifier)
