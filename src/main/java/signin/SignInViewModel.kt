/*
 * Implements the sign-in contract by passing credentials and tokens to the API client and keeping
 * screen state in four mutable flows that are exposed read-only. refreshAccount fetches a code
 * response, stores it in the error flow and then polls for a token. Polling continues only while
 * loading is false and the error flow holds a value, so a successful sign-in, clearError or code
 * expiry ends it. The returned flow must be collected before any fetch or polling happens, and
 * observeSession must be collected for CMS content to reach sessionState.
 */
package signin

import analytics.ScreenInfo
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.auth2.ApiClient
import app.auth4.AuthStateManager
import app.cloudinary.CloudinaryClient
import app.experiments.BackgroundConfig
import app.experiments.ExperimentHelp
import app.talsator.content.FormValidator
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxSignInFormState
import app.repository.ExperimentDataSource
import auth.model.CodeResponse
import auth.model.TokenResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class SignInViewModel(
    private val assetConfigUseCase: AssetConfigUseCase,
    private val authStateManager: AuthStateManager,
    private val authUseCase: ApiClient,
    private val accountUseCase: SessionController,
    private val cloudinaryUseCase: CloudinaryClient,
    private val userAccountAnalytics: ScreenInfo,
    private val experimentFruxV2: BackgroundConfig,
    private val fruxUseCase: ExperimentDataSource,
    private val experimentHelp: ExperimentHelp
) : SignInContract {
    private val formState = MutableStateFlow(FruxSignInFormState())
    private val accountState = accountUseCase.sessionFlow
    private val sessionState = MutableStateFlow<FruxContentfulData?>(null)
    private val error = MutableStateFlow<CodeResponse?>(null)
    private val loading = MutableStateFlow(false)
    private val validator = FormValidator()

    /**
     * Built once, on first read, at width 1920 from the background image that the experiment
     * config returns.
     */
    @get:JvmName("cloudinaryImageUrlValue") private val cloudinaryImageUrl by lazy {
        cloudinaryUseCase.buildImageUrl(
            experimentFruxV2.getBackgroundImage(), 1920
        )
    }

    /**
     * Falls back to a fixed help address when the experiment gives null, and getContactUrl uses
     * the same fallback.
     */
    override fun getHelpUrl(): String = experimentHelp.getHelpUrl() ?: "studio.example/help"

    override fun getContactUrl(): String = experimentHelp.getContactUrl() ?: "studio.example/help"

    override fun isPasswordValid(password: String): Boolean = validator.isValidPassword(password)

    override fun isEmailValid(email: String): Boolean = validator.isValidEmail(email)

    override fun isNameValid(name: String): Boolean = validator.isValidName(name)

    override suspend fun signUp(email: String, password: String) {
        authUseCase.subscribeWithVariables(email,password)
    }

    override suspend fun signInWithPassword(email: String, password: String) {
        authUseCase.mutateWithVariables(email,password)
    }

    override suspend fun signInWithEmail(email: String, password: String) {
        // Suspends until the query flow completes. Null tokens are ignored, and a non-null one
        // only sets loading, which also ends any running poll at its next check.
        authUseCase.queryWithVariables(email,password).collect { token -> if (token != null) loading.value = true }
    }

    override suspend fun saveSession(token: TokenResponse) {
        authUseCase.fetchWithInput(token)
    }

    /**
     * Suspends for as long as fetchContent keeps emitting, and each emission replaces the previous
     * content.
     */
    override suspend fun observeSession() = fruxUseCase.fetchContent().collect { data ->
        sessionState.update { data }
    }

    override suspend fun refreshAccount(now: () -> Long): Flow<TokenResponse?> {
        // Reset before the fetch, because each emitted code response becomes the error value that
        // refreshSession treats as its keep-polling signal.
        error.value = null
        return authUseCase.fetchList().map { codeResponse ->
            error.value = codeResponse
            userAccountAnalytics.getLabel()

            // A null response maps to null without polling. For example, interval 5 and expiresIn
            // 600 with now() at 1,000,000 give a 5 s retry and expiresAt 1,600,000.
            codeResponse?.let {
                refreshSession(
                    deviceCode = it.getDeviceCode(),
                    retryDelay = it.getInterval().seconds,
                    expiresAt = now() + (it.getExpiresIn() * 1000),
                    now = now
                )
            }
        }
    }

    // Polls for a token until one arrives, the code expires or the polling is stopped.
    private suspend fun refreshSession(
        deviceCode: String,
        retryDelay: Duration,
        expiresAt: Long,
        now: () -> Long
    ): TokenResponse? {
        // Skips polling if a sign-in has already set loading, or if the error was cleared before
        // this point.
        if (getLoading().value || getError().value == null) return null

        // Suspends briefly so other coroutines, such as one calling clearError, can run before the
        // first fetch.
        yield()
        while (true) {
            // Once the code is past expiresAt, the error is cleared, so the exit check below
            // returns null on this same pass.
            if (now() > expiresAt) {
                userAccountAnalytics.getName()
                error.value = null
            } else {
                // Takes one emission per attempt. A token is saved before loading is set and the
                // token returned; null waits retryDelay and then tries again.
                authUseCase.fetchById(deviceCode).first()?.let { tokenResponse ->
                    authUseCase.fetchWithInput(tokenResponse)
                    this.loading.value = true
                    return tokenResponse
                } ?: run {
                    delay(retryDelay)
                }
            }
            // Checked after each attempt, so clearError, expiry or a sign-in elsewhere stops the
            // loop.
            if (getLoading().value || getError().value == null) return null

            yield()
        }
    }

    override fun getFormStateFlow(): StateFlow<FruxSignInFormState> = formState

    override fun getError(): StateFlow<CodeResponse?> = error

    override fun getLoading(): StateFlow<Boolean> = loading

    override fun getSessionState(): StateFlow<FruxContentfulData?> = sessionState

    override fun setFormState(signInFormState: FruxSignInFormState) {
        // Replaces the whole form state; it does not merge with the previous one.
        formState.value = signInFormState
    }

    override fun getCloudinaryImageUrl(): String = cloudinaryImageUrl

    override fun clearError() {
        // Besides hiding the error, this ends any running poll at its next exit check.
        error.value = null
    }
}
