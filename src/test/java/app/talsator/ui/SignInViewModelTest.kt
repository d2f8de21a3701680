package app.talsator.ui

import testing.answering
import app.graphql4.getOrDefault
import app.network2.FederationApi
import app.talsator.content.FruxSignInFormState
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import testing.startServers
import app.device.DeviceProfile
import app.qrcode2.QrCodeManager
import auth.model.TokenResponse
import cache.CacheLifespanUseCase
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInContract

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    @Test
    fun eachTokenOfTheSignInPollClearsTheCache() {
        var clock = 0L
        val cache = CacheLifespanUseCase(now = { ++clock })
        val contract = answering<SignInContract> {
            if (it == "refreshAccount") flowOf(null, TokenResponse(accessToken = "a"), TokenResponse(accessToken = "b")) else Unit
        }
        val viewModel = SignInViewModel(contract, answering<QrCodeManager> { null }, answering<DeviceProfile> { false }, cache)

        runBlocking { collectEvents(viewModel) }

        // Created at 1; the null poll result is skipped and each of the two tokens marks the cache stale.
        assertEquals(3L, cache.getState().value)
    }

    /** The form's sign-up makes the account, signs in with it and gives the viewer's profile the form's names. */
    @Test
    fun signingUpSignsInAndSendsTheNames() = runBlocking {
        val koin = GlobalContext.get()
        val form = FruxSignInFormState("ada@example.com", "analytical-engine", "Ada", "Lovelace")
        assertTrue(koin.get<SignInViewModel>().signUp(form, koin.get()))
        val profile = koin.get<FederationApi>().getViewerHydrationSuspend().first().getOrDefault(null)?.userProfile
        assertEquals("Ada" to "Lovelace", profile?.firstName to profile?.lastName)
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
