/* Stand-in for the Android-only composition locals of androidx.compose.ui.platform, which Compose Desktop lacks. */
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

/** Android's name for the lifecycle owner local: the same local as androidx.lifecycle.compose's. */
val LocalLifecycleOwner get() = androidx.lifecycle.compose.LocalLifecycleOwner
