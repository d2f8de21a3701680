/*
 * Checks where PayItForwardViewModel's share link comes from and that opening the theater is
 * reported. A local factory varies only the experiment's URL. With none, the link comes from the
 * API's queryProject result. With one, that URL is used. Either way, the link is tagged with the
 * Google TV platform. The ValueListener collects the reported ReferralEvents into `events`.
 */
package app.theater

import analytics.ValueListener
import app.api.PifUseCaseImpl
import app.graphql4.AssetFlowCollector
import app.referral.ReferralEvent
import config.ApplicationType
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.answering

@RunWith(RobolectricTestRunner::class)
class PayItForwardViewModelTest {

    /** The PIF screen's link comes from the API (or the experiment), over https and tagged with the platform; opening it is reported. */
    @Test
    fun shareLinkIsTaggedWithThePlatformAndTheOpeningIsReported() {
        val events = mutableListOf<ReferralEvent>()
        val federationApi = answering<app.network2.FederationApi> {
            // The API's project answer is a link without a scheme; any other call gets null.
            if (it == "queryProject") flowOf(AssetFlowCollector.from("studio.example/pif/the-film")) else null
        }
        // Both view models share `federationApi` and `events`, so only the experiment answer
        // differs between them.
        fun viewModel(experimentShareUrl: String?) = PayItForwardViewModel(
            answering { if (it == "shareUrl" || it == "getQrUrls") experimentShareUrl else null },
            PifUseCaseImpl(federationApi, answering { null }),
            answering { null },
            answering { null },
            object : ValueListener { override fun onValue(pifEvent: ReferralEvent) { events += pifEvent } },
            ApplicationType.TvPlatform.Google,
            answering { null },
            answering { null },
        )

        val fromApi = viewModel(null)
        fromApi.loadShareUrl("the-film")
        fromApi.trackTheaterOpened(source = "theater-pif", previousScreen = "theater", slug = "the-film")
        val end = System.currentTimeMillis() + 5_000
        // Loading and tracking finish asynchronously: the loop polls every 10 ms for up to 5 s
        // until both a URL and an event arrive, and after the deadline the asserts below fail with
        // whatever is there.
        while ((fromApi.shareUrl.value == null || events.isEmpty()) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("https://studio.example/pif/the-film?utm_source=angel-tv-google", fromApi.shareUrl.value)
        assertEquals(listOf(ReferralEvent.ReferralPromptViewed("theater-pif", "theater", "the-film")), events)

        // The experiment's link wins, and the API is not asked
        val fromExperiment = viewModel("https://links.example/pif")
        fromExperiment.loadShareUrl("the-film")
        // There is no wait here, so the experiment's link has to be in shareUrl as soon as
        // loadShareUrl returns.
        assertEquals("https://links.example/pif?utm_source=angel-tv-google", fromExperiment.shareUrl.value)
    }
}
