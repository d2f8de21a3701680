/*
 * Builds a real sign-in stack over ContextPreferences. An auth state holds an access token, and a
 * session is restored from a FederationApi that always answers with one user who has two profiles.
 * The profile selection view model sits on top. Selecting the second profile must persist its id
 * and the active flag while keeping the token, and call the completion callback exactly once.
 */
package app.profiles

import app.account.SessionManager
import app.auth4.AuthStateManagerImpl
import app.graphql4.AssetFlowCollector
import app.model.ElveRio
import app.model.GuildRoles
import app.model.User
import app.network2.FederationApi
import app.prefs.ContextPreferences
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.answering
import testing.inert

@RunWith(RobolectricTestRunner::class)
class ProfileSelectionViewModel2Test {
    private val kids = ElveRio(id = "p2", name = "Kids")
    private val viewer =
        User("viewer@example.com", "u1", false, GuildRoles(), null, listOf(ElveRio(id = "p1", name = "Viewer", isDefault = true), kids))

    @Test
    fun choosingAProfileStoresItAsTheActiveOneAndKeepsTheSignIn() = runBlocking {
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        val authState = AuthStateManagerImpl(storage)
        // The token is stored before the session restores.
        authState.update { it.copy(accessToken = "a") }
        val session = SessionManager(answering<FederationApi> { flowOf(AssetFlowCollector.Success(viewer)) }, inert(), authState)
        // restore() completes before the view model is built, so profiles already holds both
        // entries when it is read.
        session.restore()
        val viewModel = ProfileSelectionViewModel2(inert(), session, inert(), authState, inert())
        assertEquals(listOf("Viewer", "Kids"), viewModel.profiles.value.map { it.name })

        var completed = 0
        viewModel.selectProfile(kids) { completed++ }

        // The session's stop marks it logged out; the stored sign-in keeps its token and the chosen profile
        val stored = AuthStateManagerImpl(storage).currentAuthState
        // Expected: token a, profile id p2, active true and one completion.
        assertEquals(listOf("a", "p2", true, 1), listOf(stored.accessToken, stored.elveRioId, stored.elveRioActive, completed))
    }
}
