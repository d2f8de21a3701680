/*
 * Before each request, this blocks the calling thread while TokenRefresher.refreshTokens runs,
 * then reads authState.value. When the access token is non-empty, any existing Authorization
 * header is replaced with it; with an empty token the request proceeds unchanged. Both
 * dependencies are resolved lazily through Koin on first use.
 */
package network

import app.auth4.AuthStateManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenAuthInterceptor :
    Interceptor,
    KoinComponent {
    private val tokenRepository: TokenRefresher by inject()
    private val authStateManager: AuthStateManager by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        runBlocking { tokenRepository.refreshTokens() }
        val authState = authStateManager.authState.value
        return if (authState.accessToken.isEmpty()) {
            chain.proceed(chain.request())
        } else {
            val newRequest =
                chain
                    .request()
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", authState.accessToken)
                    .build()
            chain.proceed(newRequest)
        }
    }
}
