/*
 * Hosts the Compose app scaffold and routes platform events into injected collaborators. Key
 * events go to the injected dispatcher first, and only reach the default handling if it does not
 * return true. While the activity is resumed, the playback store's playing flag drives the
 * window's keep-screen-on flag. A URL taken from a VIEW intent is passed to the scaffold at
 * creation, and to the navigator for later intents.
 */
package com.ixdetix.tv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import analytics.ScreenEvents
import app.keys.KeyEventDispatcher
import app.locale2.Controller
import logging.LoggerFactory
import repository.VideoPlayerRepository as PlaybackStore
import app.resources2.ThemeIds
import app.scaffold.AppScaffold
import app.scaffold.AppScaffoldAndroidViewModel
import app.videoplayer.ui.VideoPlaybackViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity(), KeepAwakeHost {
    private val analytics: ScreenEvents by inject()
    private val keyHandler: KeyEventDispatcher by inject()
    private val playbackStore by inject<PlaybackStore>()
    private val wakeLock by viewModel<VideoPlaybackViewModel>()

    private val settings: Controller by inject()
    private val navigator: AppScaffoldAndroidViewModel by inject()

    override fun attachBaseContext(context: Context) {
        // Runs before the base context is attached, so it precedes any use of that context.
        settings.reset()
        super.attachBaseContext(context)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return try {
            // Short-circuits, so anything other than true from the dispatcher falls through to
            // default handling.
            keyHandler.dispatchKeyEvent(event) == true || super.dispatchKeyEvent(event)
        } catch (ignore: IllegalStateException) {
            LOG.log { "Key event (${event.keyCode}) caused an IllegalStateException and was discarded" }
            // Returning true marks the key as consumed, so the failing event goes no further.
            true
        }
    }

    override fun keepAwake(awake: Boolean) {
        KeepAwakeHost.logger.log { "Keeping device awake: $awake" }
        return window.run {
            if (awake) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LOG.log { "onCreate: $intent" }
        observeKeepAwake()
        setContent {
            rememberNavController().also(navigator::setNavController).apply {
                // signOut is true whenever the activity is recreated with saved state, and false
                // on a fresh start.
                AppScaffold(deepLink = urlOf(intent), signOut = savedInstanceState != null)
                // The Unit key makes the theme call run once when this content enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) { setTheme(ThemeIds.appTheme) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LOG.log { "onNewIntent: $intent" }
        // Intents that are not VIEW, or that carry no data, give null and are ignored.
        urlOf(intent)?.let { url -> navigator.handleDeepLink(url) }
    }

    override fun onResume() {
        super.onResume()
        analytics.onClose()
    }

    override fun onStop() {
        super.onStop()
        wakeLock.setCanSeek()
    }

    private fun observeKeepAwake() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // distinctUntilChanged means the window flag changes only when playback starts or
                // stops. Collection stops below RESUMED and restarts on resume, so nothing updates
                // the flag while paused.
                playbackStore.state().map { it.isPlaying }.distinctUntilChanged().collect(::keepAwake)
            }
        }
    }

    private companion object {

        private val LOG = LoggerFactory.getLogger("MainActivity")

        /** Return the normalized URL from a VIEW intent, or `null` if none can be found */
        private fun urlOf(intent: Intent): String? {
            // Any other action yields null.
            val url: String? = when (intent.action) {
                Intent.ACTION_VIEW -> intent.data?.normalizeUrl()
                else -> null
            }
            return url
        }

        private fun Uri.normalizeUrl(): String {
            var url = toString()
                .replace("^https://".toRegex(), "")
                .replace("^www\\.".toRegex(), "")
                // Remove a trailing '#departments' anchor
                .replace("#departments$".toRegex(), "")
                // Remove the season and episode part and everything after it
                .replace("/season-[0-9]*/episode-[0-9]*(/.*)?$".toRegex(), "")
            // Remove a trailing '/'
            url = url.replace("/$".toRegex(), "")
            return url
        }
    }
}
