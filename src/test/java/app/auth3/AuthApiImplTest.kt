/*
 * Tests AuthApiImpl's device-code calls against Ktor's MockEngine. The engine logs each request's
 * path and JSON body to `sent`, and answers by path and by the `signedIn` flag. Code requests
 * always succeed. Token polls get 403 with authorization_pending until the test sets signedIn, and
 * a token after that. Results arrive wrapped in AssetFlowCollector, as Success or as ErrorResult.
 */
package app.auth3

import testing.UnconfinedSchedulers
import app.auth4.AuthStateManagerImpl
import app.graphql4.AssetFlowCollector
import app.prefs.ContextPreferences
import config.AuthConfig
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.content.TextContent
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthApiImplTest {
    /**
     * Each entry is the encoded path, a space, then the body text. A body that is not TextContent
     * logs as "null".
     */
    private val sent = mutableListOf<String>()
    private var signedIn = false

    private val engine = MockEngine { request ->
        sent += "${request.url.encodedPath} ${(request.body as? TextContent)?.text}"
        val json = headersOf("Content-Type", "application/json")
        // The code path is checked first, so a code request succeeds whatever the value of
        // signedIn.
        when {
            request.url.encodedPath.endsWith("oauth/device/code") ->
                respond("""{"device_code":"dc","user_code":"ABCD","interval":5,"expires_in":900}""", headers = json)
            // A 403 with a pending error body; the test expects the poll to turn this into an
            // ErrorResult.
            !signedIn -> respond("""{"error":"authorization_pending"}""", HttpStatusCode.Forbidden, json)
            else -> respond("""{"access_token":"at","refresh_token":"rt","expires_in":3600}""", headers = json)
        }
    }

    private val api = AuthApiImpl(
        AuthConfig(clientId = "client", authDomain = "https://auth.example/", audience = "aud"),
        Ktorfit.Builder().baseUrl("https://auth.example/")
            .httpClient(HttpClient(engine) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } })
            .build().create<AuthEndpoints>(AuthApi2()),
        AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }),
        UnconfinedSchedulers,
    )

    @Test
    fun deviceCodeIsRequestedAndPolledUntilSignedIn() = runBlocking {
        val code = api.requestDeviceCode().first() as AssetFlowCollector.Success
        assertEquals("dc", code.value?.deviceCode)
        // The logged request is the failure message. The body must carry the client id and
        // audience from AuthConfig.
        assertTrue(sent.last(), sent.last().contains("\"client_id\":\"client\"") && sent.last().contains("\"audience\":\"aud\""))

        // While the user has not signed in, the poll answers with an error
        assertTrue(api.pollDeviceToken("dc").first() is AssetFlowCollector.ErrorResult)
        // A poll posts to /oauth/token and carries the device code it was given.
        assertTrue(sent.last(), sent.last().startsWith("/oauth/token ") && sent.last().contains("\"device_code\":\"dc\""))

        // Changes the engine's answer, so the next poll receives a token.
        signedIn = true
        val token = api.pollDeviceToken("dc").first() as AssetFlowCollector.Success
        assertEquals("at", token.value?.accessToken)
        // expires_in from the JSON is expected to be parsed into expiresIn.
        assertEquals(3600, token.value?.expiresIn)
    }
}
