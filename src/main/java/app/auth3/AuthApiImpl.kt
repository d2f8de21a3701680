/*
 * Wraps the auth endpoints for password sign-in, sign-up, account deletion, device-code login,
 * token refresh and terms acceptance, turning each HTTP outcome into a Success or an ErrorResult.
 * Most public calls build a request from the config's clientId and audience, call one endpoint,
 * and return that single outcome as a one-element Flow; refreshToken returns the result directly.
 * AuthStateManager is the shared state: its current access token authorizes the document and
 * delete calls, and its documents-to-accept list is read by pushAccounts and replaced by
 * pullAccounts. On construction a coroutine watches the auth state, refetching documents when a
 * token is present and clearing them when not.
 */
package app.auth3

import auth.AuthState
import auth.TermsDocument
import auth.model.AcceptDocumentsRequest
import auth.model.CodeRequest
import auth.model.ErrorResponse
import auth.model.PasswordAuthRequest
import auth.model.PollForTokenRequest
import auth.model.RefreshTokenRequest
import auth.model.CodeResponse
import auth.model.TokenResponse
import com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import app.auth4.AuthStateManager
import app.logging.Schedulers
import config.AuthConfig
import io.ktor.client.call.body
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import logging.LoggerFactory
import app.graphql4.AssetFlowCollector

/**
 * coroutineContexts is only a constructor parameter; its mainScheduler is used once, in init, to
 * start the auth-state collection.
 */
class AuthApiImpl(
    private val config: AuthConfig,
    private val authApiKtorfit: AuthEndpoints,
    private val authStateManager: AuthStateManager,
    coroutineContexts: Schedulers
) : AuthApi {

    /**
     * The result is computed before the Flow is built, so the request runs when signIn is called,
     * not when the Flow is collected, and the Flow emits exactly one value.
     */
    override suspend fun signIn(username: String, password: String): Flow<AssetFlowCollector<TokenResponse?>> {
        val request = PasswordAuthRequest(
            clientId = config.clientId,
            audience = config.audience,
            username = username,
            password = password
        )

        // The payload type is nullable because body() may yield no payload even on a successful
        // response.
        val result: AssetFlowCollector<TokenResponse?> = try {
            val response = authApiKtorfit.requestAccessToken(request)

            if (!response.isSuccessful) {
                // The message is whatever the error body renders to under string templating, and
                // it is reused both for the log and for the wrapped Exception.
                val errorBody = "${response.errorBody()}"
                log.error { errorBody }
                AssetFlowCollector.ErrorResult(Exception(errorBody))
            } else {
                AssetFlowCollector.Success(response.body())
            }
        } catch (e: Exception) {
            log.debug(e) { "Failed to authenticate" }
            AssetFlowCollector.ErrorResult(e)
        }
        return flowOf(result)
    }

    /**
     * Accepts every document currently listed for acceptance, using the current access token;
     * there is no try here, so network exceptions reach the caller, while an unsuccessful response
     * is only logged.
     */
    override suspend fun pushAccounts() {
        val authState = authStateManager.currentAuthState
        // The ids are read once at call time; documents set later are not part of this request.
        val documentIds = authStateManager.getDocumentsToAccept().value.map { it.id }
        val response = authApiKtorfit.acceptDocuments(
            authorization = authState.accessToken,
            request = AcceptDocumentsRequest(documentIds)
        )

        if (!response.isSuccessful) {
            val errorBody = "${response.errorBody()}"
            log.error { errorBody }
        } else {
            // Refetching after acceptance replaces the pending list with what the server still
            // reports.
            pullAccounts()
        }
    }

    /**
     * Same shape as signIn but against the sign-up endpoint; thrown exceptions are logged at error
     * level with their text instead of at debug level.
     */
    override suspend fun createAccount(username: String, password: String): Flow<AssetFlowCollector<CreateAccountResponse?>> {
        val request = PasswordAuthRequest(
            clientId = config.clientId,
            audience = config.audience,
            username = username,
            password = password
        )

        val result: AssetFlowCollector<CreateAccountResponse?> = try {
            val response = authApiKtorfit.signUp(request)

            if (!response.isSuccessful) {
                val errorBody = "${response.errorBody()}"
                log.error { errorBody }
                AssetFlowCollector.ErrorResult(Exception(errorBody))
            } else {
                AssetFlowCollector.Success(response.body())
            }
        } catch (e: Exception) {
            log.error { "Failed to create account $e" }
            AssetFlowCollector.ErrorResult(e)
        }
        return flowOf(result)
    }

    /**
     * Unlike the other calls, failures here are carried as an ErrorResponse: the decoded server
     * error on an unsuccessful response, or a default ErrorResponse when anything throws, so the
     * caller never sees the original exception.
     */
    override suspend fun deleteAccount(): Flow<AssetFlowCollector<DeleteAccountResponse?>> {
        val result: AssetFlowCollector<DeleteAccountResponse?> = try {
            val authState = authStateManager.currentAuthState
            val response = authApiKtorfit.deleteAccount(
                authorization = authState.accessToken
            )

            if (!response.isSuccessful) {
                // If decoding the raw body as ErrorResponse throws, control goes to the catch
                // below and the result is a default ErrorResponse.
                val errorBody = response.raw().body<ErrorResponse>()
                log.error { errorBody.error }
                AssetFlowCollector.ErrorResult(errorBody)
            } else {
                AssetFlowCollector.Success(response.body())
            }
        } catch (e: Exception) {
            log.debug(e) { "Failed to delete account" }
            AssetFlowCollector.ErrorResult(ErrorResponse())
        }
        return flowOf(result)
    }

    /**
     * First step of the device flow; in OpenID Connect the offline_access scope is what asks for a
     * refresh token, and exceptions here become an ErrorResult without logging.
     */
    override suspend fun requestDeviceCode(): Flow<AssetFlowCollector<CodeResponse?>> {
        val request = CodeRequest(
            clientId = config.clientId,
            scope = "openid offline_access",
            audience = config.audience
        )

        val result: AssetFlowCollector<CodeResponse?> = try {
            val response = authApiKtorfit.requestDeviceCode(request)

            if (!response.isSuccessful) {
                val errorBody = "${response.errorBody()}"
                log.error { errorBody }
                AssetFlowCollector.ErrorResult(Exception(errorBody))
            } else {
                AssetFlowCollector.Success(response.body())
            }
        } catch (e: Exception) {
            AssetFlowCollector.ErrorResult(e)
        }
        return flowOf(result)
    }

    /**
     * Returns the result itself rather than a Flow; the early return in the failure branch and the
     * try expression's value both end up as the function's result.
     */
    override suspend fun refreshToken(refreshToken: String): AssetFlowCollector<TokenResponse?> {
        val request = RefreshTokenRequest(
            clientId = config.clientId,
            grantType = "refresh_token",
            audience = config.audience,
            refreshToken = refreshToken
        )

        return try {
            val response = authApiKtorfit.refreshToken(request)

            if (!response.isSuccessful) {
                val errorBody = "${response.errorBody()}"
                log.error { errorBody }
                return AssetFlowCollector.ErrorResult(Exception(errorBody))
            } else {
                AssetFlowCollector.Success(response.body())
            }
        } catch (e: Exception) {
            log.debug(e) { "Failed to refresh" }
            AssetFlowCollector.ErrorResult(e)
        }
    }

    /**
     * Sends the device code with the device-code grant type and no audience; unsuccessful
     * responses are not logged, since in the device flow the server answers with an error until
     * the user approves, so a polling caller can see many of them.
     */
    override suspend fun pollDeviceToken(deviceCode: String) : Flow<AssetFlowCollector<TokenResponse?>> {
        val request = PollForTokenRequest(
            grantType = "urn:ietf:params:oauth:grant-type:device_code",
            deviceCode = deviceCode,
            clientId = config.clientId
        )
        val result: AssetFlowCollector<TokenResponse?> = try {
            val response = authApiKtorfit.requestToken(request)

            if (!response.isSuccessful) {
                val errorBody = "${response.errorBody()}"
                AssetFlowCollector.ErrorResult(Exception(errorBody))
            } else {
                val tokenResponse = response.body()
                AssetFlowCollector.Success(tokenResponse)
            }
        } catch (e: Exception) {
            // Cancellation is logged and rethrown. Other failures are emitted as an ErrorResult,
            // so the collector sees them as a failed poll.
            when (e) {
                is CancellationException -> {
                    log.debug(e) { "Polling for Auth cancelled" }
                    throw e
                }
                else -> log.debug(e) { "Failed to poll" }
            }
            AssetFlowCollector.ErrorResult(e)
        }
        return flowOf(result)
    }

    /**
     * Fetches the documents for the current token and client and replaces the pending list,
     * mapping title to name and source to url; a null body leaves the list as it was, an
     * unsuccessful response is only logged, and exceptions propagate to the caller.
     */
    private suspend fun pullAccounts() {
        val accounts = authApiKtorfit.fetchDocuments(
            authorization = authStateManager.currentAuthState.accessToken,
            clientId = config.clientId
        )

        if (!accounts.isSuccessful) {
            val errorBody = "${accounts.errorBody()}"
            log.error { errorBody }
        } else {
            accounts.body()?.let {
                authStateManager.setDocumentsToAccept(it.map { document ->
                    TermsDocument(
                        id = document.id,
                        name = document.title,
                        url = document.source
                    )
                })
            }
        }
    }

    /**
     * Receives the outer instance and the manager explicitly, though as an inner class it could
     * reach them directly.
     */
    private inner class AuthStateCollector(
        private val authApi: AuthApiImpl,
        private val authStateManager: AuthStateManager
    ) : FlowCollector<AuthState> {
        private suspend fun handleAuthState(authState: AuthState) {
            if (authState.hasAccessToken) {
                try {
                    authApi.pullAccounts()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    log.error { "Failed to fetch documents $e" }
                }
            } else {
                // Without a token the pending list is cleared, so documents from a previous
                // session are not shown.
                authStateManager.setDocumentsToAccept(emptyList())
            }
        }

        override suspend fun emit(value: AuthState) {
            handleAuthState(value)
        }
    }

    // Keeps the terms documents in sync with the current auth state.
    init {
        // The scope is not stored, so nothing here cancels it; this block comes last in the class
        // body, so all properties are set before the collector receives this@AuthApiImpl.
        CoroutineScope(coroutineContexts.mainScheduler).launch {
            authStateManager.authState.collect(
                AuthStateCollector(
                    this@AuthApiImpl,
                    authStateManager
                )
            )
        }
    }

    companion object {
        /**
         * One logger with a fixed name is shared by all instances and by the inner collector.
         */
        private val log = LoggerFactory.getLogger("AuthApiImpl")
    }
}
