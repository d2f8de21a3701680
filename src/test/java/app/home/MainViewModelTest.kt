/*
 * Builds MainViewModel with a real key dispatcher, an auth state manager over the app's
 * preferences and a signed-out session, and fills its other dependencies with proxies. The first
 * test checks the nav items listed when the guild policy admits the viewer and when it does not.
 * The second checks that while remote events are enabled the view model claims Back and calls the
 * dismiss callback once for a press, and that once they are disabled Back is not consumed.
 */
package app.home

import testing.SignedOutSession
import android.view.KeyEvent
import app.auth4.AuthStateManagerImpl
import app.device.DefaultDeviceProfile
import app.fuse.Fuse
import app.guild.access.GuildAccessPolicy
import app.keys.KeyEventDispatcher
import app.livestream.countdown.PlaybackController
import app.navigation.NavIndex
import app.prefs.ContextPreferences
import app.resources.StringProvider
import app.scaffold.AppScaffoldAndroidViewModel
import cache.CacheLifespanUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /** A dependency that these jobs never reach; a live-state flow where one is asked for. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "getState") MutableStateFlow(false) else throw UnsupportedOperationException(method.name)
        } as T

    /**
     * The view model and the test share this dispatcher, so keys dispatched here reach the
     * listener the view model installs.
     */
    private val keys = KeyEventDispatcher()
    private val auth = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })

    /**
     * Each call builds a fresh view model whose guild policy answers both eligibility checks with
     * guildOpen.
     */
    private fun mainViewModel(guildOpen: Boolean) = MainViewModel(
        unused<PlaybackController>(),
        object : StringProvider {
            // Strings are made from their ids, so no resources are needed.
            override fun getString(id: Int, vararg formatArgs: Any) = "title $id"
            override fun getStringByName(id: String, vararg formatArgs: Any) = id
        },
        AppScaffoldAndroidViewModel(
            unused(), unused(), Fuse(), unused(), unused(), unused(), auth, CacheLifespanUseCase(),
            DefaultDeviceProfile(), unused(), unused(), SignedOutSession,
        ),
        SignedOutSession, DefaultDeviceProfile(), keys, auth, unused(),
        object : GuildAccessPolicy {
            override fun isEarlyAccessEligible() = guildOpen
            override fun isGuildVotingEligible() = guildOpen
        },
    )

    /** The universal nav lists its screens in order, the guild only while the viewer may join or vote. */
    @Test
    fun theNavListsItsScreensWithTheGuildOnlyWhenOpen() {
        val open = mainViewModel(guildOpen = true).apply { populateNavItems("Discover", emptyMap()) }
        val closed = mainViewModel(guildOpen = false).apply { populateNavItems("Discover", emptyMap()) }
        // Only GUILD differs between the two lists; the other items keep the same order.
        assertEquals(
            listOf(NavIndex.ACCOUNT, NavIndex.DISCOVER, NavIndex.LIVESTREAMS, NavIndex.GUILD, NavIndex.HELP),
            open.navItemsState.value.map { it.index },
        )
        assertEquals(
            listOf(NavIndex.ACCOUNT, NavIndex.DISCOVER, NavIndex.LIVESTREAMS, NavIndex.HELP),
            closed.navItemsState.value.map { it.index },
        )
    }

    /** While the nav takes the remote's keys, Back dismisses it; once it lets them go, Back is not its own. */
    @Test
    fun backDismissesTheNavOnlyWhileItTakesTheKeys() {
        var dismissed = 0
        val nav = mainViewModel(guildOpen = true)
        // The lambda is the dismiss action; it counts how often it runs.
        nav.setRemoteEventsEnabled(true) { dismissed++ }
        // A true result means the dispatcher consumed the down event.
        assertTrue(keys.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        keys.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // A full press, down then up, dismisses once.
        assertEquals(1, dismissed)

        // Called with no lambda, this lets the keys go.
        nav.setRemoteEventsEnabled(false)
        // Back is no longer consumed now, and dismissed stays at 1.
        assertFalse(keys.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, dismissed)
    }
}
