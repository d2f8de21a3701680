/*
 * Tests DeleteAccountViewModel against a stubbed ApiClient and against a running SignInServer.
 * deleteWith builds the view model, starts the deletion and waits until its state leaves Loading.
 * The first test covers a confirmed deletion, a refusal with a server reason, and a refusal
 * without one. The second test signs in, deletes the account, and then shows that the same
 * password no longer signs in.
 */
package account

import testing.answering
import testing.authUseCase
import app.auth2.ApiClient
import app.auth4.AuthStateManagerImpl
import app.prefs.ContextPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import stubs.servers.SignInServer
import auth.model.ErrorResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {
    /**
     * Only a call matched as "fetchProfile" gets the result pair, as a one-item flow; every other
     * call gets null.
     */
    private fun deleteWith(result: Pair<DeleteAccountResponse?, ErrorResponse?>) =
        deleteWith(answering<ApiClient> { if (it == "fetchProfile") flowOf(result) else null })

    private fun deleteWith(account: ApiClient): DeleteAccountViewModel {
        // The third stub answers "Something went wrong" to every call, and the first test expects
        // that text when the error carries no reason.
        val viewModel = DeleteAccountViewModel(
            answering { null },
            account,
            answering { "Something went wrong" },
            answering { false },
        )
        viewModel.performDeleteAccount()
        // Waits at most 5 seconds, polling every 10 ms, so a deletion that never finishes still
        // returns a view model for the assertions.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.state.value == CtaButton.Loading && System.currentTimeMillis() < end) Thread.sleep(10)
        return viewModel
    }

    @Test
    fun deletingConfirmsWithTheAccountOrShowsWhyItFailed() {
        // The response's username is what the view model is expected to show as the email.
        val deleted = deleteWith(DeleteAccountResponse(null, "u1", username = "viewer@example.com", isAdmin = false, emailVerified = true) to null)
        assertEquals(CtaButton.Confirmation to "viewer@example.com", deleted.state.value to deleted.email.value)

        val refused = deleteWith(null to ErrorResponse("account is locked"))
        // A refused deletion goes back to Initial, and the server's reason becomes the toast text.
        assertEquals(CtaButton.Initial to "account is locked", refused.state.value to refused.toastMessage.value)
        // With no reason from the server the generic message shows
        assertEquals("Something went wrong", deleteWith(null to ErrorResponse()).toastMessage.value)
    }

    @Test
    fun deletingRemovesTheSignedInAccountFromTheSignInServer() {
        val stateManager = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })
        val account = authUseCase(SignInServer().start(), stateManager)
        val signIn = { runBlocking { account.queryWithVariables("viewer@example.com", "harbor-lights").first() } }
        // Signs in first so that there is a signed-in account for the deletion to remove.
        signIn()

        val deleted = deleteWith(account)
        assertEquals(CtaButton.Confirmation to "viewer@example.com", deleted.state.value to deleted.email.value)
        // The account is gone: its password signs in no more
        assertNull(signIn())
    }
}
