/*
 * Checks TermsRepositoryImpl with one pending privacy document in the auth state. Its terms config
 * sets isEnabled per call, and an AuthApi proxy records each method name called on it.
 * getMainScheduler gives a Boolean that depends on the experiment flag. getIoScheduler gives the
 * modal built from the config and the pending documents. handle() must accept the terms through a
 * single API call.
 */
package app.scheduling

import app.auth3.AuthApi
import app.auth4.AuthStateManagerImpl
import app.experiments.TermsConfig
import app.prefs.ContextPreferences
import auth.TermsDocument
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TermsRepositoryImplTest {
    private val accepted = mutableListOf<String>()
    /**
     * Records every method name invoked, in order; the test reads nothing else from the call.
     */
    private val authApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthApi::class.java)) { _, method, _ ->
        accepted += method.name
    } as AuthApi
    private val authState = AuthStateManagerImpl(ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() })

    private fun terms(enabled: Boolean) = TermsRepositoryImpl(
        object : TermsConfig {
            override val popupSubtitle = "Please accept"
            override val popupTitle = "New terms"
            override val popupButtonText = "Accept"
            override val isEnabled = enabled
        },
        authState,
        authApi,
    )

    @Test
    fun pendingDocumentsShowTheModalOnlyWhileTheExperimentIsOn() = runBlocking {
        val privacy = TermsDocument("d1", "Privacy Policy", "https://www.example.com/privacy")
        authState.setDocumentsToAccept(listOf(privacy))

        // With the experiment off the flow gives true even though a document is pending.
        assertEquals(true, terms(false).getMainScheduler().first())
        val repository = terms(true)
        assertEquals(false, repository.getMainScheduler().first())
        val model = repository.getIoScheduler().first()
        assertEquals("New terms", model.title)
        assertEquals("Accept", model.actionText)
        assertEquals("Please accept\n\n**Privacy Policy:**\nexample.com/privacy", model.toMarkdown())

        repository.handle()
        // handle() makes exactly one AuthApi call, pushAccounts.
        assertEquals(listOf("pushAccounts"), accepted)
    }
}
