package app.talsator.ui

import app.device.DeviceProfile
import app.qrcode2.QrCodeManager
import auth.model.TokenResponse
import cache.CacheLifespanUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInContract

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun eachTokenOfTheSignInPollClearsTheCache() {
        var clock = 0L
        val cache = CacheLifespanUseCase(now = { ++clock })
        val contract = fake<SignInContract> {
            if (it == "refreshAccount") flowOf(null, TokenResponse(accessToken = "a"), TokenResponse(accessToken = "b")) else Unit
        }
        val viewModel = SignInViewModel(contract, fake<QrCodeManager> { null }, fake<DeviceProfile> { false }, cache)

        runBlocking { collectEvents(viewModel) }

        // Created at 1; the null poll result is skipped and each of the two tokens marks the cache stale.
        assertEquals(3L, cache.getState().value)
    }
}
