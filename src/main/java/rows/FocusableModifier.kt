/*
 * Supplies one shared function object that returns a focusable-enabled Modifier.
 */
package rows

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier

object FocusableModifier : () -> Modifier {
    override fun invoke(): Modifier {
        return Modifier.focusable(true)
    }
}
