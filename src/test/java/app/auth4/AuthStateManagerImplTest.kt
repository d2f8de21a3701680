package app.auth4

import app.prefs.ContextPreferences
import auth.AuthState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthStateManagerImplTest {
    private fun storage() = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }

    @Test
    fun signInIsStoredAndATokenlessStateSignsOut() {
        val signedIn = AuthState("access", "refresh", 99L, "profile", true)
        AuthStateManagerImpl(storage()).update { signedIn }

        // A new manager starts from what was stored
        val manager = AuthStateManagerImpl(storage())
        assertEquals(signedIn, manager.currentAuthState)

        // Without an access token the whole state, refresh token and profile too, is dropped
        manager.update { it.copy(accessToken = "") }
        assertEquals(AuthState.EMPTY, manager.currentAuthState)
        assertEquals(AuthState.EMPTY, AuthStateManagerImpl(storage()).currentAuthState)
    }
}
