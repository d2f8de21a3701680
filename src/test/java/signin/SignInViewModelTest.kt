/*
 * Tests the device-code polling of SignInViewModel against reflective proxies. The ApiClient fake
 * gives a code "d" that lives 900 s with a zero poll interval from fetchList, and it answers each
 * fetchById with the next queued poll result after checking that the code is "d". It records every
 * token passed to fetchWithInput, so the test sees both what was polled and what was saved.
 */
package signin

import app.account.SessionController
import app.auth2.ApiClient
import app.model.User
import auth.model.CodeResponse
import auth.model.TokenResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    /**
     * A null argument array, which comes with a call that has no arguments, becomes empty so that
     * answer can index it. By default every call answers Unit.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> Unit }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    /**
     * Once polls is empty, removeFirstOrNull gives null, so every later poll returns no token.
     */
    private fun viewModel(polls: ArrayDeque<TokenResponse?>, saved: MutableList<TokenResponse>) = SignInViewModel(
        fake(), fake(),
        fake<ApiClient> { method, args ->
            when (method) {
                "fetchList" -> flowOf(CodeResponse(deviceCode = "d", expiresIn = 900, interval = 0))
                "fetchById" -> flowOf(polls.removeFirstOrNull()).also { assertEquals("d", args[0]) }
                "fetchWithInput" -> saved.add(args[0] as TokenResponse).let { }
                else -> Unit
            }
        },
        fake<SessionController> { _, _ -> MutableStateFlow<User?>(null) },
        fake(), fake(), fake(), fake(), fake(),
    )

    @Test
    fun theDeviceCodeIsPolledUntilItsTokenArrivesOrTheCodeExpires() = runBlocking {
        val saved = mutableListOf<TokenResponse>()
        val signedIn = viewModel(ArrayDeque(listOf(null, null, TokenResponse(accessToken = "a"))), saved)
        // The clock always reads 1 000 ms, so the code never expires and the third poll brings
        // token "a".
        val token = signedIn.refreshAccount { 1_000L }.first()
        assertEquals("a", token?.accessToken)
        // The token the flow emitted is the one token saved.
        assertEquals(listOf(token), saved)
        assertTrue(signedIn.getLoading().value)

        // The code lives 900 s: a poll past that ends the sign-in with nothing saved and the code cleared.
        var now = 0L
        val expired = viewModel(ArrayDeque(), saved)
        // Each clock read advances now by 600 000 ms, so the reads give 0, 600 000 and 1 200 000
        // ms, and the last is past the code's 900 s; with an empty queue no poll brings a token.
        assertNull(expired.refreshAccount { now.also { now += 600_000L } }.first())
        assertNull(expired.getError().value)
        // saved is shared with the first view model and still holds only its token.
        assertEquals(1, saved.size)
    }
}
