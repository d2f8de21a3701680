/*
 * Exercises AppScaffoldAndroidViewModel's start destination, sign-out, session start and
 * maintenance check. It uses a real AuthStateManagerImpl over ContextPreferences and a
 * SessionController that counts its calls. Dependencies built with unused() are reflection proxies
 * that throw on any call, so the test fails at once if the view model touches one. Two tests wait
 * on work that finishes asynchronously by polling for up to five seconds.
 */
package app.scaffold

import android.os.Looper
import app.account.SessionController
import app.bouncer.DefaultBouncerRepository
import app.config.ConfigKey
import app.config.RemoteConfigSource
import app.auth4.AuthStateManagerImpl
import app.device.DefaultDeviceProfile
import app.fuse.Fuse
import app.model.User
import app.nav.AuthScreen
import app.prefs.ContextPreferences
import auth.AuthState
import cache.CacheLifespanUseCase
import config.DefaultAppConfig
import config.TvDevice
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppScaffoldAndroidViewModelTest {

    /** A dependency that these jobs never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Counts start and stop calls; started is volatile because the test thread polls it while the
     * increment may happen on another thread.
     */
    private class Session : SessionController {
        @Volatile var started = 0
        var stopped = 0
        override suspend fun refresh() = Unit
        override suspend fun restore(): User? = null
        /**
         * Each call hands out a new flow that holds null, meaning no signed-in user.
         */
        override fun getSessionFlow() = MutableStateFlow<User?>(null)
        override fun start() { started++ }
        override fun stop() { stopped++ }
    }

    private val session = Session()
    /**
     * The stored auth state starts empty unless a test updates it before building the view model.
     */
    private val auth = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })

    private fun viewModel() = AppScaffoldAndroidViewModel(
        unused(), unused(), Fuse(), unused(), unused(), unused(), auth, CacheLifespanUseCase(), DefaultDeviceProfile(),
        unused(), unused(), session,
    )

    /** Signing out of the profile keeps the account (profile selection comes next); a full sign-out ends the session. */
    @Test
    fun signOutLeavesTheProfileOrEndsTheSession() {
        // A token that never expires, with the profile marked active, makes the start destination
        // Authenticated.
        auth.update { AuthState("access", "refresh", Long.MAX_VALUE, "profile", true) }
        val viewModel = viewModel()
        assertEquals(AuthScreen.Authenticated, viewModel.startDestination)

        // false signs out of the profile only: the destination moves to profile selection and the
        // session is not stopped.
        viewModel.signOut(false)
        assertEquals(AuthScreen.SelectProfile, viewModel.startDestination)
        assertEquals(0, session.stopped)

        // true ends the session, stopping it exactly once.
        viewModel.signOut(true)
        assertEquals(1, session.stopped)
    }

    /** Without a token the app starts on sign-in and starts a session of its own. */
    @Test
    fun withoutATokenSignInComesFirstAndASessionStarts() {
        val viewModel = viewModel()
        // With no stored token the start destination is FruxAuth, the sign-in screen.
        assertEquals(AuthScreen.FruxAuth, viewModel.startDestination)
        viewModel.startAuthStateCollection()
        val until = System.currentTimeMillis() + 5_000
        // The session starts asynchronously, so this polls; after five seconds it gives up and the
        // assertion reports the failure.
        while (session.started == 0 && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(1, session.started)
    }

    /** The scaffold asks the bouncer before start-up's fetch ends; once start-up clears the fuse, it reads the fetched config. */
    @Test
    fun theBouncerReadsTheConfigThatStartUpFetched() {
        // A mutable map behind the remote config: a key read before it is set gives null.
        val config = mutableMapOf<ConfigKey, String>()
        val remoteConfig = object : RemoteConfigSource {
            override suspend fun fetchRemoteConfig() = Unit
            override fun getString(key: ConfigKey) = config[key]
        }
        val fuse = Fuse()
        val viewModel = AppScaffoldAndroidViewModel(
            unused(), DefaultBouncerRepository(TvDevice, remoteConfig, DefaultAppConfig(versionName = "1.0")), fuse, unused(),
            unused(), unused(), auth, CacheLifespanUseCase(), DefaultDeviceProfile(), unused(), unused(), session,
        )
        // The first check runs against an empty config, so maintenance is off.
        runBlocking { viewModel.refreshBouncerState().join() }
        assertFalse(viewModel.state.value!!.shouldDisplayMaintenance)

        // The maintenance value is written only while the fuse is held, so the state can turn on
        // only after release() lets the scaffold read the config again.
        fuse.start()
        config[ConfigKey.MAINTENANCE_MODE] = "maintenance"
        fuse.release()
        // Idling the main looper runs the posted work, then the loop waits up to five seconds for
        // maintenance to show.
        shadowOf(Looper.getMainLooper()).idle()
        val until = System.currentTimeMillis() + 5_000
        while (viewModel.state.value?.shouldDisplayMaintenance != true && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(true, viewModel.state.value?.shouldDisplayMaintenance)
    }
}
