package app.talsator.ui

import testing.answering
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
}
