/*
 * Wraps Modifier.focusable() as a reusable () -> Modifier function object.
 */
package carousel.rows

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier

object FocusableModifierFactory : () -> Modifier {
    override fun invoke(): Modifier = Modifier.focusable()
}
