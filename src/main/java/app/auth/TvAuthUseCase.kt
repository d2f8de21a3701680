/*
 * Adds TV-specific steps to the base auth flow: fetching a summary also schedules recommendation
 * workers, and token refresh runs under one semaphore shared by every instance. refreshTokens
 * holds that permit while attemptTokenRefresh checks the stored state, asks authApi for a new
 * token up to three times, and writes each non-null response into authStateManager. When no
 * refresh token is stored, or no access token exists after the attempts, it falls back to
 * collecting fetchSummary, which schedules the workers again.
 */
package app.auth

import analytics.ScreenInfo
import app.account.SessionController
import app.auth2.BaseAuthUseCase
import app.auth3.AuthApi
import app.auth4.AuthStateManager
import app.logger.LoggerFactory
import app.logging.Logger
import app.network2.FederationApi
import app.recommendations.RecommendationScheduler
import app.result.collectWithErrors
import app.result.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import network.SummaryFetcher

class TvAuthUseCase(
    private val authApi: AuthApi,
    accountUseCase: SessionController,
    private val authStateManager: AuthStateManager,
    federationApi: FederationApi,
    userAccountAnalytics: ScreenInfo,
    private val recommendationScheduler: RecommendationScheduler,
    private val crashReporter: Logger,
) : BaseAuthUseCase(
    authApi,
    accountUseCase,
    authStateManager,
    federationApi,
    userAccountAnalytics,
), SummaryFetcher {

    private val logger = LoggerFactory.create("AuthUseCaseTv:")

    /**
     * The workers are scheduled as soon as the base flow is returned, before the caller has
     * collected it.
     */
    override suspend fun fetchSummary(): Flow<*> {
        val result = super.fetchSummary()
        recommendationScheduler.scheduleWorkers()
        return result
    }

    override suspend fun refreshTokens() {
        // The finally block releases the permit even when the refresh throws or is cancelled, so
        // one failure cannot leave later refreshes waiting forever.
        refreshSemaphore.acquire()
        try {
            attemptTokenRefresh()
        } finally {
            refreshSemaphore.release()
        }
    }

    suspend fun attemptTokenRefresh() {
        val authState = authStateManager.currentState()
        // authState is a snapshot taken once here, and the update below copies from it rather than
        // from the state passed into the update lambda.
        if (authState.isExpired) {
            val refreshToken = authStateManager.currentState().refreshToken
            if (refreshToken.isEmpty()) {
                // Without a refresh token the summary is fetched again instead
                runBlocking {
                    fetchSummary().collect()
                }
                return
            }

            logger.debug { "Initiating token refresh" }

            // Log a breadcrumb on what number attempt we are on
            var currentRetry = 1
            val maxRetry = 3

            // Attempt refreshing the token a max of 3 times (if required)
            // If we successfully refresh the token, we stop attempting after that
            while (currentRetry < maxRetry + 1) {
                crashReporter.leaveBreadcrumb("Token Refresh: Attempt ($currentRetry)")
                if (!authStateManager.currentState().isExpired) break

                // Store the refreshed token and report any failure
                val flow = authApi.requestToken(refreshToken)
                // A null item leaves the state unchanged, and the flow is collected with
                // crashReporter::notify as its error handler.
                flow.onEach {
                    it?.run {
                        // A response with an empty refresh token keeps the one already held.
                        // expiresIn is scaled by 1000 onto currentTimeMillis, so 3600 gives an
                        // expiry 3,600,000 ms from now.
                        authStateManager.update { _ ->
                            val updatedState = authState.copy(
                                accessToken = accessToken,
                                refreshToken = this@run.refreshToken.takeIf { it.isNotEmpty() }
                                    ?: refreshToken,
                                tokenExpiration = System.currentTimeMillis() + (expiresIn * 1000),
                            )

                            crashReporter.leaveBreadcrumb("Token Refresh: Completed")
                            logger.debug { "Completed token refresh" }
                            updatedState
                        }
                    }
                }.collectWithErrors(crashReporter::notify)

                currentRetry += 1
            }

            // The fallback depends on hasAccessToken, not on isExpired as the loop does.
            if (!authStateManager.currentState().hasAccessToken()) {
                // Still no valid token after the refresh attempts
                runBlocking {
                    logger.error { "Token refresh failure, forcing logout" }
                    // Re-fetch the summary
                    fetchSummary().collect()
                }
            }
        }
    }

    companion object {
        // Allows only one token refresh at a time
        private val refreshSemaphore = Semaphore(1)
    }
}
