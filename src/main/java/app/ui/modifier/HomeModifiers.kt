package app.ui.modifier

import androidx.compose.ui.Modifier
import app.ui.text.thenIf as thenIfText

/** [modifier] added only when [condition] holds, by the package the banner row imports. */
fun Modifier.thenIf(condition: Boolean, modifier: () -> Modifier): Modifier = thenIfText(condition, modifier)
