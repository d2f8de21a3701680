/*
 * Checks how TelveViaViewModel picks a screen for each video and how it routes CTAs, with the use
 * case, navigation and config replaced by objects. The use case looks screens up in `screens`,
 * which holds only "ep-1", so any other key yields null and the fallback callback should run. The
 * navigation object records only CardContent navigations into `navigated`, which the second test
 * reads.
 */
package app.telvevia

import app.experiments.TelveViaConfig
import app.model.CardContent
import app.model.NavigationCTA
import app.model.QrCodeCta
import app.model.TelveViaScreenData
import app.nav.NavigationSource
import app.navigation.NavigationUseCase
import app.player.VideoContent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.nav.Destination
import app.nav.RoutePart
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelveViaViewModelTest {
    private val screen = TelveViaScreenData(null, null, "Up next", null, null, null, emptyList(), emptyList())
    private val screens = mapOf("ep-1" to screen)
    private val navigated = mutableListOf<CardContent>()
    private val viewModel = TelveViaViewModel(
        object : TelveViaUseCase {
            // The first test gets `screen` only for content id "ep-1", so the key looked up here
            // is the content id.
            override suspend fun invoke(slug: String, type: String) = flowOf(screens[type])
        },
        object : NavigationUseCase {
            override fun navigateBack() = Unit
            // Only this overload records; back and destination navigations are ignored.
            override fun navigate(source: NavigationSource, cta: CardContent, location: String) { navigated += cta }
            override fun navigate(source: Destination?, target: Destination, parameters: Map<RoutePart, Any>) = Unit
        },
        object : TelveViaConfig {
            override fun isEnabled() = true
            override val contentfulId = "space"
            override val upNextDelaySeconds = 5
        },
    )

    @Test
    fun showsTheContentsScreenOrFallsBackWithoutOne() {
        viewModel.playVideoContent("show", VideoContent(contentId = "ep-1", contentType = "episode")) {}
        // The timeout makes a view model that never publishes a screen fail after 5 s instead of
        // hanging.
        assertEquals(screen, runBlocking { withTimeout(5_000) { viewModel.ctaState.first { it != null } } })

        // The count of 2 needs both fallback callbacks below to run; await returns false if either
        // is missing after 5 s.
        val fallback = CountDownLatch(2)
        viewModel.playVideoContent("show", VideoContent(contentId = "ep-2", contentType = "episode")) { fallback.countDown() }
        // The content id here does have a screen, so this call reaches the fallback because of the
        // "stories" type.
        viewModel.playVideoContent("show", VideoContent(contentId = "ep-1", contentType = "stories")) { fallback.countDown() }
        assertTrue(fallback.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun qrCtasOpenTheSidebarButGuildUpsellsAndNavigationCtasNavigate() {
        val sidebar = mutableListOf<CardContent>()
        val qr = QrCodeCta("qr", contentType = "merch")
        val upsell = QrCodeCta("guild", contentType = "guild-upsell", projectSlug = "show")
        val watch = NavigationCTA("watch", watchableId = "ep-2")

        // Each CTA gets the same sidebar callback, so the sidebar list shows which CTAs took it.
        listOf(qr, upsell, watch).forEach { viewModel.routeCta(it) { cta -> sidebar += cta } }

        // Only the merch QR CTA reaches the sidebar; the guild upsell is a QrCodeCta too but does
        // not.
        assertEquals(listOf(qr), sidebar)
        // The upsell navigates as its card model and the NavigationCTA as itself, in the order
        // they were routed.
        assertEquals(listOf(upsell.toCardModel(), watch), navigated)
    }
}
