/*
 * Supplies the icon's optional inset: a padding of 1 dp above it.
 */
package app.ui.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PhotonIconModifierLambda : () -> Modifier {

    override fun invoke(): Modifier = Modifier.padding(top = 1.dp)
}
