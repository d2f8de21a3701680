/*
 * Holds a shared empty composable lambda for a box-scoped content slot.
 */
package countdown.banner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val `ImmersiveHeaderHub-Lambda`: @Composable BoxScope.() -> Unit = {}
}
