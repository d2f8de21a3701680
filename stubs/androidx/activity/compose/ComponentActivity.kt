/*
 * Stand-in for androidx.activity.compose (setContent, BackHandler), not served for the JVM. setContent hosts the
 * content in a Compose Desktop ImageComposeScene (960x540 dp, a TV screen) with the Android-only locals provided, over
 * the window's background (the colour of the activity's theme's android:windowBackground), as Android's window. Its
 * effects and coroutines run on the main looper, after the frame's layout, as Android's do.
 */
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import kotlinx.coroutines.Dispatchers

@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    scene?.close()
    val windowBackground = obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground)).run { getColor(0, 0).also { recycle() } }
    scene = ImageComposeScene(width = 960, height = 540, density = Density(1f), coroutineContext = Dispatchers.Main) {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalConfiguration provides resources.configuration,
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            LocalNavigationEventDispatcherOwner provides this,
            content = { Box(Modifier.fillMaxSize().background(Color(windowBackground))) { content() } },
        )
    }
}

/** Runs [onBack] for a Back key that nothing in the scene consumed, while [enabled]; the innermost wins. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val isEnabled = rememberUpdatedState(enabled)
    val action = rememberUpdatedState(onBack)
    DisposableEffect(activity) {
        val callback: Pair<() -> Boolean, () -> Unit> = { isEnabled.value } to { action.value() }
        activity.backCallbacks += callback
        onDispose { activity.backCallbacks -= callback }
    }
}
