/*
 * Attaches credentials from the current auth state to each request. The access token goes into
 * Authorization as-is, with no scheme prefix, and is skipped when empty; x-viewer-profile-id is
 * added only when elveRioActive is true and elveRioId is non-null.
 */
package network

import app.auth4.AuthStateManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val authStateManager: AuthStateManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()
        builder = addAuthHeader(builder)
        builder = addElveRioHeader(builder)
        return chain.proceed(builder.build())
    }

    private fun addAuthHeader(builder: Request.Builder): Request.Builder {
        val accessToken = authStateManager.currentAuthState.accessToken
        return if (accessToken.isEmpty()) builder else builder.addHeader("Authorization", accessToken)
    }

    private fun addElveRioHeader(builder: Request.Builder): Request.Builder {
        val authState = authStateManager.currentAuthState
        if (!authState.elveRioActive) return builder

        // When the state is active but has a null id, no profile header is sent.
        val activeElveRioId = authState.elveRioId ?: return builder
        return builder.addHeader("x-viewer-profile-id", activeElveRioId)
    }
}
