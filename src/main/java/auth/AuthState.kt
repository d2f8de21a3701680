/*
 * Holds a session's tokens and viewer profile, with derived checks. A token counts as present only
 * when it is not blank, and isExpired is true only when a token exists and its expiration millis
 * lie before now.
 */
package auth

import app.util.now as nowOrDefault
import app.util.toEpochMillis

data class AuthState(
    val accessToken: String,
    val refreshToken: String,
    val tokenExpiration: Long,
    val elveRioId: String?,
    val elveRioActive: Boolean,
) {

    val isElveRioActive: Boolean
        get() = elveRioActive

    val hasAccessToken: Boolean
        get() = accessToken.isNotBlank()

    fun hasAccessToken(): Boolean = hasAccessToken

    /** Signed in: the state holds an access token. */
    fun isLoggedIn(): Boolean = hasAccessToken

    /** The signed-in viewer: the viewer profile that the state names. */
    val userId: String? get() = elveRioId

    val isExpired: Boolean
        get() = hasAccessToken && tokenExpiration < nowOrDefault().toEpochMillis()

    companion object {

        // EMPTY has a blank token, so it reads as signed out and, despite expiration 0, as not
        // expired.
        val EMPTY: AuthState = AuthState(
            accessToken = "",
            refreshToken = "",
            tokenExpiration = 0,
            elveRioId = null,
            elveRioActive = false
        )
    }
}
