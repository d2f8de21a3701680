package app.scaffold

import app.account.SessionController
import app.auth4.AuthStateManagerImpl
import app.device.DefaultDeviceProfile
import app.fuse.Fuse
import app.model.User
import app.nav.AuthScreen
import app.prefs.ContextPreferences
import auth.AuthState
import cache.CacheLifespanUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppScaffoldAndroidViewModelTest {

    /** A dependency that these jobs never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private class Session : SessionController {
        @Volatile var started = 0
        var stopped = 0
        override suspend fun refresh() = Unit
        override suspend fun restore(): User? = null
        override fun getSessionFlow() = MutableStateFlow<User?>(null)
        override fun start() { started++ }
        override fun stop() { stopped++ }
    }

    private val session = Session()
    private val auth = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })

    private fun viewModel() = AppScaffoldAndroidViewModel(
        unused(), unused(), Fuse(), unused(), unused(), unused(), auth, CacheLifespanUseCase(), DefaultDeviceProfile(),
        unused(), unused(), session,
    )

    /** Signing out of the profile keeps the account (profile selection comes next); a full sign-out ends the session. */
    @Test
    fun signOutLeavesTheProfileOrEndsTheSession() {
        auth.update { AuthState("access", "refresh", Long.MAX_VALUE, "profile", true) }
        val viewModel = viewModel()
        assertEquals(AuthScreen.Authenticated, viewModel.startDestination)

        viewModel.signOut(false)
        assertEquals(AuthScreen.SelectProfile, viewModel.startDestination)
        assertEquals(0, session.stopped)

        viewModel.signOut(true)
        assertEquals(1, session.stopped)
    }

    /** Without a token the app starts on sign-in and starts a session of its own. */
    @Test
    fun withoutATokenSignInComesFirstAndASessionStarts() {
        val viewModel = viewModel()
        assertEquals(AuthScreen.FruxAuth, viewModel.startDestination)
        viewModel.startAuthStateCollection()
        val until = System.currentTimeMillis() + 5_000
        while (session.started == 0 && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(1, session.started)
    }
}
