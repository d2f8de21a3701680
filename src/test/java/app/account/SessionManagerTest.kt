/*
 * Drives SessionManager through restore, refresh and stop, in that order, because each step builds
 * on the viewer that the previous one left in sessionFlow. The FederationApi stub serves one fixed
 * viewer and a true membership flag. The ScreenEvents fake records what onNavigate receives. The
 * AuthStateManager stub logs every call made on it and always answers with a signed-in state.
 */
package app.account

import testing.answering
import analytics.ScreenEvents
import app.auth4.AuthStateManager
import app.graphql4.AssetFlowCollector
import app.model.ElveRio
import app.model.GuildRoles
import app.model.User
import app.model.UserProfile
import app.network2.FederationApi
import auth.AuthState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val viewer = User(
        "ada@example.com", "u1", false, GuildRoles(), UserProfile(firstName = "Ada", lastName = "Lovelace"),
        listOf(ElveRio(id = "p1")),
    )
    private val calls = mutableListOf<String>()
    private val reported = mutableListOf<List<String>>()

    /**
     * Only the two names matched below get a one-item Success flow; any other name fails the test
     * with that name as the message.
     */
    private val session = SessionManager(
        answering<FederationApi> {
            when (it) {
                "getViewerHydrationSuspend" -> flowOf(AssetFlowCollector.Success(viewer))
                "isElveRioMemberSuspend" -> flowOf(AssetFlowCollector.Success(true))
                else -> error(it)
            }
        },
        object : ScreenEvents {
            override fun onOpen() = Unit
            override fun onNavigate(firstName: String, lastName: String, uuid: String, email: String, id: String) {
                // Records the five arguments in the order they arrive, for comparison in the test.
                reported += listOf(firstName, lastName, uuid, email, id)
            }
            override fun onClose() = Unit
        },
        answering<AuthStateManager> {
            // Every call is logged before the fixed state is returned, so the test can check both
            // which calls were made and their order.
            calls += it
            AuthState("token", "refresh", 0, "p1", true)
        },
    )

    @Test
    fun restoreHoldsTheViewerRefreshReadsTheGuildAndStopSignsOutAndReportsTheViewer() = runBlocking {
        assertEquals(viewer, session.restore())
        assertEquals(viewer, session.sessionFlow.value)

        session.refresh()
        // The viewer was built with false in its third slot, so a true flag here shows that
        // refresh replaced the held viewer.
        assertEquals(true, session.sessionFlow.value?.isGuildMember)

        session.stop()
        // stop is expected to mark the user logged out first and read the current auth state after
        // that.
        assertEquals(listOf("setLoggedOut", "getCurrentAuthState"), calls)
        // uuid is the viewer's "u1" and id is the id of its first profile, "p1".
        assertEquals(listOf(listOf("Ada", "Lovelace", "u1", "ada@example.com", "p1")), reported)
    }
}
