/*
 * Adapts the authentication and federation network flows to the ApiClient interface, so callers
 * receive plain nullable values instead of result wrappers. Each public override delegates to a
 * private helper that maps the API flow with mapLatest; most helpers log the error and emit null
 * when a call fails. Successful sign-in responses, and startSession, are routed through
 * fetchWithInput into saveAuthState. That method writes the tokens into AuthStateManager, reports
 * a login to analytics, and then calls the session controller.
 */
package app.auth2

import analytics.ScreenInfo
import analytics.signout.LoginType
import app.account.SessionController
import app.auth3.AuthApi
import app.auth4.AuthStateManager
import app.network2.FederationApi
import app.util.stackTraceToString
import auth.model.TokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import logging.Logger
import logging.LoggerFactory
import app.graphql4.errorOrDefault
import app.graphql4.getOrDefault
import app.graphql4.isError
import logging.e

abstract class BaseAuthUseCase(
    private val authApi: AuthApi,
    private val accountUseCase: SessionController,
    private val authStateManager: AuthStateManager,
    private val federationApi: FederationApi,
    private val userAccountAnalytics: ScreenInfo
) : ApiClient {

    companion object {
        private val logger: Logger = LoggerFactory.create("BaseAuthUseCase")
    }

    override suspend fun queryWithVariables(signInEmail: String, signInPassword: String): Flow<TokenResponse?> {
        return performSignIn(signInEmail, signInPassword)
    }

    override suspend fun subscribeWithVariables(
        email: String,
        website: String
    ): Flow<Any?> {
        return performRequestAuthCode(email, website)
    }

    override suspend fun fetchProfile(): Flow<Pair<com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse?, auth.model.ErrorResponse?>> {
        return performFetchUserInfo()
    }

    override suspend fun fetchSummary(): Flow<Any?> {
        return startSession()
    }

    private suspend fun performSignIn(
        email: String,
        password: String
    ): Flow<TokenResponse?> {
        // When a new result arrives, mapLatest cancels any result still being mapped. onEach
        // stores the tokens before downstream collectors see the value, and it skips null
        // responses, so a failed sign-in leaves the stored auth state unchanged.
        return authApi.signIn(email, password).mapLatest { result ->
            result.errorOrDefault(null)?.let { error -> logger.e { error.stackTraceToString() } }
            result.getOrDefault(null)
        }.onEach { response: TokenResponse? ->
            response?.let { fetchWithInput(it) }
        }
    }

    private suspend fun performRequestAuthCode(
        email: String,
        website: String
    ): Flow<Any?> {
        return authApi.requestAuthCode(email, website).mapLatest { result ->
            result.errorOrDefault(null)?.let { error -> logger.e { error.stackTraceToString() } }
            result.getOrDefault(null)
        }
    }

    private suspend fun performFetchUserInfo(): Flow<Pair<com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse?, auth.model.ErrorResponse?>> {
        // Unlike the other helpers, this one neither logs nor drops the error. It emits the value
        // and the error side by side, so the caller can tell a failure apart from an empty
        // response.
        return authApi.fetchUserInfo().mapLatest { result ->
            result.getOrDefault(null) to result.errorOrDefault(null) as auth.model.ErrorResponse?
        }
    }

    override suspend fun fetchWithInput(
        operation: TokenResponse
    ) {
        val response = operation
        saveAuthState(response)
    }

    /**
     * Converts the relative lifetime to an absolute deadline. For example, expiresIn = 3600 at now
     * = 1,000,000 ms gives tokenExpiration = 1,000,000 + 3,600,000 = 4,600,000 ms.
     */
    private suspend fun saveAuthState(response: TokenResponse) {
        // Expiry as epoch milliseconds; expiresIn is given in seconds
        val tokenExpirationTory = Clock.System.now().toEpochMilliseconds() + (response.expiresIn * 1000)

        // This is read before the update so that the later comparison can detect a transition. If
        // it were read afterwards, both flags would always match and the analytics event would
        // never fire.
        val wasLoggedIn = authStateManager.currentAuthState.hasAccessToken()
        authStateManager.updateAuthState { currentState ->
            currentState.copy(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                tokenExpiration = tokenExpirationTory,
            )
        }
        val isLoggedIn = authStateManager.currentAuthState.hasAccessToken()
        if (!wasLoggedIn && isLoggedIn) {
            // Fires only when there was no access token before and there is one now. Storing new
            // tokens while already signed in does not report another login.
            userAccountAnalytics.formatLabel(LoginType.qrcode)
        }
        // Runs only after the new tokens have been written to the auth state.
        accountUseCase.getSessionState()
    }

    override suspend fun fetchById(id: String): Flow<TokenResponse?> {
        return performFetchProfile(id)
    }

    override suspend fun fetchList(): Flow<auth.model.CodeResponse?> {
        return performFetchConfig()
    }

    private suspend fun performFetchConfig(): Flow<auth.model.CodeResponse?> {
        return authApi.fetchConfig().mapLatest { result ->
            result.errorOrDefault(null)?.let { error -> logger.e { error.stackTraceToString() } }
            result.getOrDefault(null)
        }
    }

    /**
     * The given string is passed straight through to authApi.fetchProfile; failures are logged and
     * emitted as null.
     */
    private suspend fun performFetchProfile(version: String): Flow<TokenResponse?> {
        return authApi.fetchProfile(version).mapLatest { result ->
            result.errorOrDefault(null)?.let { error -> logger.e { error.stackTraceToString() } }
            result.getOrDefault(null)
        }
    }

    private suspend fun startSession(): Flow<Any?> {
        // Sends a default-constructed TokenResponse through the same save path. The stored tokens
        // and expiry are overwritten with whatever defaults that type carries, and the single Unit
        // is emitted only after the save finishes.
        fetchWithInput(TokenResponse())
        return flowOf(Unit)
    }
    override suspend fun mutateWithVariables(brandId: String, entitlement: String) = performCheckFederationStatus(brandId, entitlement)

    /**
     * Emits false both when the call fails and when it succeeds without a value. Neither case is
     * logged, so a caller cannot tell an error apart from a negative status.
     */
    private suspend fun performCheckFederationStatus(brandId: String, entitlement: String) = federationApi.checkFederationStatus(brandId, entitlement)
        .mapLatest { result ->
            if (!result.isError()) result.getOrDefault(false) else false
        }


}
