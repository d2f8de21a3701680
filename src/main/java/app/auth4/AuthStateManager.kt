package app.auth4

import auth.AuthState
import auth.TermsDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Holds the sign-in state, stored across starts, and the terms documents still to accept. */
interface AuthStateManager {
    val authState: StateFlow<AuthState>
    val currentAuthState: AuthState
    val isInitialized: Boolean

    /** Replaces the state with [func] of it; a state without an access token becomes empty. */
    fun update(func: (AuthState) -> AuthState)
    fun setDocumentsToAccept(value: List<TermsDocument>)
    fun getDocumentsToAccept(): StateFlow<List<TermsDocument>>
    fun setInitialized(value: Boolean)
    fun clear()

    fun updateAuthState(func: (AuthState) -> AuthState) = update(func)

    fun currentState(): AuthState = currentAuthState

    /** The signed-in user's state, as the guild access policy reads it. */
    val currentUser: AuthState get() = currentAuthState

    /** The auth state and each change of it. */
    fun authStates(): Flow<AuthState> = authState

    /** Whether the session was marked logged out; the stored sign-in stays (the sign-out itself clears it). */
    var markedLoggedOut: Boolean

    fun setLoggedOut(loggedOut: Boolean) {
        markedLoggedOut = loggedOut
    }
}
