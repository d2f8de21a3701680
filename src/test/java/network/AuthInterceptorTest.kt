/*
 * Puts AuthInterceptor in an OkHttp client ahead of a fake terminal interceptor, so each call's
 * outgoing request is captured without any network. The test then checks the Authorization and
 * profile headers as the AuthStateManagerImpl state is set, changed and cleared.
 */
package network

import app.auth4.AuthStateManagerImpl
import app.prefs.ContextPreferences
import auth.AuthState
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {
    private val manager = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })

    /** Sends a request through the interceptor and gives the request that would reach the server. */
    private fun sent(): Request {
        var seen: Request? = null
        // Answers with an empty 200 and never calls proceed, so no connection is made; it records
        // the request exactly as AuthInterceptor passed it on.
        val server = Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                .body("".toResponseBody()).build()
        }
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(manager)).addInterceptor(server).build()
            .newCall(Request.Builder().url("https://api.example/graphql").build()).execute().close()
        return seen!!
    }

    @Test
    fun headersCarryTheTokenAndTheActiveProfile() {
        // A full state: token "token" and profile "profile-1", with the final flag true.
        manager.update { AuthState("token", "refresh", Long.MAX_VALUE, "profile-1", true) }
        assertEquals("token", sent().header("Authorization"))
        assertEquals("profile-1", sent().header("x-viewer-profile-id"))

        // An inactive profile is not sent, and without a token neither header is
        manager.update { it.copy(elveRioActive = false) }
        assertNull(sent().header("x-viewer-profile-id"))
        // Clearing the state leaves no token, so the Authorization header must vanish as well.
        manager.clear()
        assertNull(sent().header("Authorization"))
    }
}
