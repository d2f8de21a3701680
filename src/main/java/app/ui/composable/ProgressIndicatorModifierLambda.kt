/*
 * Clips the progress bar's filled part to a circle shape, rounding its ends.
 */
package app.ui.composable

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object ProgressIndicatorModifierLambda : () -> Modifier {

    override fun invoke(): Modifier = Modifier.clip(CircleShape)
}
