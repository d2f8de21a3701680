/*
 * Runs the device-code sign-in of BaseAuthUseCase end to end against a local SignInServer. The
 * real AuthApiImpl talks HTTP through Ktorfit, tokens are saved by an AuthStateManagerImpl over
 * the app's preferences, and fakes count session restores and record the login types reported. The
 * steps must come in order: fetchList asks for a code, fetchById polls with the device code,
 * `activate` approves the code as a second device would, and fetchWithInput saves the token. The
 * empty `{}` body makes the use case an anonymous subclass.
 */
package app.auth2

import testing.UnconfinedSchedulers
import analytics.ScreenInfo
import analytics.signout.LoginType
import app.account.SessionController
import app.auth3.AuthApi2
import app.auth3.AuthApiImpl
import app.auth3.AuthEndpoints
import app.auth4.AuthStateManagerImpl
import app.model.User
import app.network2.FederationApi
import app.prefs.ContextPreferences
import auth.model.CodeResponse
import auth.model.TokenResponse
import config.AuthConfig
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.SignInServer

@RunWith(RobolectricTestRunner::class)
class BaseAuthUseCaseTest {
    /**
     * The server starts as the test class is built. Its base address serves both as the auth
     * domain and as the Ktorfit base URL.
     */
    private val server = SignInServer().start()
    /**
     * init() runs before the manager reads the preferences. The same manager is passed to both the
     * API and the use case, so the test reads the saved tokens from it.
     */
    private val stateManager = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })
    private val signIns = mutableListOf<LoginType>()
    /**
     * Counts restore calls; after a completed sign-in the test expects exactly one.
     */
    private var sessionLoads = 0

    private val useCase = object : BaseAuthUseCase(
        AuthApiImpl(
            AuthConfig(clientId = "tv", authDomain = server, audience = "api"),
            Ktorfit.Builder().baseUrl(server)
                .httpClient(HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } })
                .build().create<AuthEndpoints>(AuthApi2()),
            stateManager,
            UnconfinedSchedulers,
        ),
        object : SessionController {
            override suspend fun refresh() = Unit
            // Reports no restored user, but counts the call.
            override suspend fun restore(): User? = null.also { sessionLoads++ }
            override fun getSessionFlow() = MutableStateFlow<User?>(null)
            override fun start() = Unit
            override fun stop() = Unit
        },
        stateManager,
        // The device-code sign-in asks nothing of the main API
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FederationApi::class.java)) { _, _, _ -> error("unused") } as FederationApi,
        object : ScreenInfo {
            // Only formatLabel records anything; the other ScreenInfo calls do nothing.
            override fun formatLabel(loginType: LoginType) { signIns += loginType }
            override fun getName() = Unit
            override fun getSubtitle() = Unit
            override fun getDescription() = Unit
            override fun getLabel() = Unit
        },
    ) {}

    /** The user signs in on another device, at the code's address. */
    private fun activate(code: CodeResponse) {
        val connection = URI(code.verificationUri).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            // The body carries the user code from the response, plus credentials the stub server
            // is expected to accept.
            it.write("""{"user_code":"${code.userCode}","username":"viewer@example.com","password":"harbor-lights"}""".encodeToByteArray())
        }
        // Reading responseCode sends the request and waits for the answer, so the approval is
        // complete before the next poll.
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun deviceCodeSignInIsPendingUntilApprovedThenSavesTheTokens() = runBlocking {
        // The cast fails the test if the first emission is not a CodeResponse.
        val code = useCase.fetchList().first() as CodeResponse
        // Before the user approves the code the poll gives nothing
        assertNull(useCase.fetchById(code.deviceCode).first())

        activate(code)
        // After approval, the same device code is expected to yield a token.
        val token = useCase.fetchById(code.deviceCode).first() as TokenResponse
        // Saving the token is expected to store it, report one qrcode sign-in and trigger one
        // restore.
        useCase.fetchWithInput(token)

        val state = stateManager.currentAuthState
        assertEquals(token.accessToken to token.refreshToken, state.accessToken to state.refreshToken)
        // The saved state must hold an access token that is not yet expired.
        assertEquals(true, state.hasAccessToken && !state.isExpired)
        assertEquals(listOf(LoginType.qrcode), signIns)
        assertEquals(1, sessionLoads)
    }
}
