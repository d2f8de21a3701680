/*
 * Drives the QR-code sign-in end to end against a SignInServer that each test instance starts. The
 * view model polls in the background and publishes a code. The test then approves that code over
 * HTTP, as a second device would, and the poll ends signed in. The AuthStateManagerImpl is shared
 * between the inner signin.SignInViewModel and the assertions, so its access token shows what the
 * poll stored.
 */
package app.talsator.ui

import app.auth4.AuthStateManagerImpl
import app.device.DeviceProfile
import app.prefs.ContextPreferences
import app.qrcode2.QrCodeManager
import auth.model.CodeResponse
import cache.CacheLifespanUseCase
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.SignInServer
import testing.SignedOutSession
import testing.answering
import testing.authUseCase
import testing.inert

@RunWith(RobolectricTestRunner::class)
class SignInQrFlowTest {
    private val server = SignInServer().start()
    /**
     * The preferences are initialised before the state manager is built on them, and they are
     * backed by the Robolectric application.
     */
    private val stateManager = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })
    private val authUseCase = authUseCase(server, stateManager)
    private val viewModel = SignInViewModel(
        signin.SignInViewModel(inert(), stateManager, authUseCase, SignedOutSession, inert(), inert(), inert(), inert(), inert()),
        answering<QrCodeManager> { null }, answering<DeviceProfile> { false }, CacheLifespanUseCase(now = { 0L }),
    )

    /** The user signs in on another device, at the address the QR code holds. */
    private fun activate(code: CodeResponse) {
        val connection = URI(code.verificationUri).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        // getOutputStream throws ProtocolException unless doOutput is set first.
        connection.doOutput = true
        connection.outputStream.use {
            it.write("""{"user_code":"${code.userCode}","username":"viewer@example.com","password":"harbor-lights"}""".encodeToByteArray())
        }
        // A non-200 reply fails the test here, before it waits on the poll, so a rejected approval
        // cannot leave join below waiting.
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun theQrCodeSignInEndsSignedInOnceTheCodeIsApproved() = runBlocking {
        // collectEvents runs in its own coroutine inside runBlocking, so the test can read qrState
        // while it polls.
        val polling = launch { collectEvents(viewModel) }
        // Suspends until the poll has published its first code, so the approval never runs before
        // a code exists.
        val code = viewModel.qrState.filterNotNull().first()
        assertEquals(false, viewModel.isAuthenticated.value)

        activate(code)
        // join returns only once collectEvents has ended, which has to happen after the approved
        // code yields a token.
        polling.join()
        assertTrue(viewModel.isAuthenticated.value)
        assertTrue(stateManager.currentAuthState.hasAccessToken)
    }
}
