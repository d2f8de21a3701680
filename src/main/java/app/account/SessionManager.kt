/*
 * Keeps the current User in a MutableStateFlow and exposes it read-only through getSessionFlow.
 * start clears the user and reports an open event, restore loads the viewer from FederationApi and
 * publishes it, and refresh changes only the guild-membership flag of the user already held. stop
 * marks the auth state as logged out and then sends the held user's profile fields to analytics.
 */
package app.account

import analytics.ScreenEvents
import app.auth4.AuthStateManager
import app.model.User
import app.network2.FederationApi
import app.graphql4.getOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class SessionManager(
    private val federationApi: FederationApi,
    private val analytics: ScreenEvents,
    private val authStateManager: AuthStateManager,
) : SessionController {

    override fun start() {
        state.value = null
        analytics.onOpen()
    }

    override suspend fun refresh() {
        // Only the first emission is read, and a result without a value counts as not a member.
        val inMemberGuild = federationApi
            .isElveRioMemberSuspend()
            .first()
            .getOrDefault(false)

        // The safe call leaves a null state untouched, so refresh changes nothing until restore or
        // another writer has set a user.
        state.update {
            it?.copy(guildRoles = it.guildRoles.copy(isGuildMember = inMemberGuild))
        }
    }

    override suspend fun restore(): User? {
        // If the flow completes without emitting, this returns null and leaves the state as it
        // was.
        val cache = federationApi.getViewerHydrationSuspend().firstOrNull() ?: return null
        val authState = getSessionFlow().value

        // Falls back to the current user when the result holds no value.
        return cache.getOrDefault(authState)?.also {
            // also runs only on a non-null result, so a null fallback does not clear a held user.
            state.value = it
        }
    }

    override fun stop() {
        authStateManager.setLoggedOut(true)

        // Analytics is sent only when a user is held, and missing fields go out as empty strings.
        state.value?.also { user ->
            val authState = authStateManager.currentAuthState

            analytics.onNavigate(
                firstName = user.userProfile?.firstName.orEmpty(),
                lastName = user.userProfile?.lastName.orEmpty(),
                uuid = user.uuid.orEmpty(),
                email = user.email.orEmpty(),
                id = (if (authState.isElveRioActive) authState.elveRioId else null).orEmpty(),
            )
        }
    }

    override fun getSessionFlow(): StateFlow<User?> = state

    private val state: MutableStateFlow<User?> = MutableStateFlow(null)
}
