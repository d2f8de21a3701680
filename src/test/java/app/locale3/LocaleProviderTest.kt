package app.locale3

import app.locale2.Controller
import app.locale2.FlowHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleProviderTest {
    /** The CMS is asked in the app's locale where it supports it, else in the last of the same language, else English. */
    @Test
    fun theCmsLocaleIsTheAppsLocaleMatchedToASupportedOne() {
        val supported = FlowHolder().apply { flow.value = listOf("en", "de-DE", "de-CH") }
        fun matched(appLocale: String) = runBlocking {
            val controller = object : Controller {
                override fun events(): Flow<String> = flowOf(appLocale)
                override fun reset() = Unit
            }
            LocaleProvider(supported, controller).observeLocales().first()
        }
        assertEquals(listOf("de-DE", "de-CH", "en"), listOf("de-DE", "de-AT", "fr-FR").map(::matched))
    }
}
