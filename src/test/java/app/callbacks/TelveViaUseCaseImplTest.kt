/*
 * Checks TelveViaUseCaseImpl, which is called as a function with a project and an episode id. A
 * proxied ContentfulApi records the first three arguments of each fetchEntries call and emits a
 * success and then an error. The config stub switches isEnabled on and off.
 */
package app.callbacks

import app.datacache.ContentfulApi
import app.experiments.TelveViaConfig
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TelveViaUseCaseImplTest {
    private val requests = mutableListOf<List<Any?>>()
    private val cms = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentfulApi::class.java)) { _, method, args ->
        check(method.name == "fetchEntries")
        requests += args.take(3)
        flowOf(AssetFlowCollector.Success("screen"), AssetFlowCollector.ErrorResult(IllegalStateException("down")))
    } as ContentfulApi

    private fun config(enabled: Boolean) = object : TelveViaConfig {
        override fun isEnabled() = enabled
        override val contentfulId = "entry-1"
        override val upNextDelaySeconds = 5
    }

    @Test
    fun theScreenIsLookedUpOnlyWhileTheExperimentIsOnAndAFailureGivesNull() = runBlocking {
        // With the experiment off, the flow emits a single null and makes no request.
        assertEquals(listOf(null), TelveViaUseCaseImpl(cms, config(false))("orchard", "ep-1").toList())
        assertEquals(emptyList<Any>(), requests)

        // With it on, the success value passes through and the error is expected to become null.
        assertEquals(listOf("screen", null), TelveViaUseCaseImpl(cms, config(true))("orchard", "ep-1").toList())
        // The first three arguments are the configured contentfulId followed by the two invoke
        // arguments.
        assertEquals(listOf(listOf("entry-1", "orchard", "ep-1")), requests)
    }
}
