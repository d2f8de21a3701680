/* Stand-in for Compose Android's LocalView (the View that hosts the composition), which Compose Desktop lacks: a
   plain View over the context, with no parent, since the scene is drawn without a View tree. */
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object LocalView {
    val current: View
        @Composable get() {
            val context = LocalContext.current
            return remember(context) { View(context) }
        }
}
