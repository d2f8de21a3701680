package app.profiles

import app.account.SessionController
import app.auth4.AuthStateManagerImpl
import app.model.ElveRio
import app.model.GuildRoles
import app.model.User
import app.prefs.ContextPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.inert

@RunWith(RobolectricTestRunner::class)
class ProfileSelectionViewModel2Test {
    private val kids = ElveRio(id = "p2", name = "Kids")
    private val session = MutableStateFlow<User?>(
        User("viewer@example.com", "u1", false, GuildRoles(), null, listOf(ElveRio(id = "p1", name = "Viewer", isDefault = true), kids)),
    )
    private var stops = 0
    private val sessionController = object : SessionController {
        override suspend fun refresh() = Unit
        override suspend fun restore(): User? = session.value
        override fun getSessionFlow() = session
        override fun start() = Unit
        override fun stop() { stops++ }
    }

    @Test
    fun choosingAProfileStoresItAsTheActiveOneAndCompletesTheSelection() {
        val authState = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })
        authState.update { it.copy(accessToken = "a") }
        val viewModel = ProfileSelectionViewModel2(inert(), sessionController, inert(), authState, inert())
        assertEquals(listOf("Viewer", "Kids"), viewModel.profiles.value.map { it.name })

        var completed = 0
        viewModel.selectProfile(kids) { completed++ }

        assertEquals("p2" to true, authState.currentAuthState.elveRioId to authState.currentAuthState.elveRioActive)
        assertEquals(1 to 1, completed to stops)
    }
}
