package app.theater

import app.nav.Destination
import app.nav.RoutePart
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class TheaterRouteTest {

    /** A link to a project's theater opens the Theater route, which shows the project's header (its rating, its count of seasons) and its seasons' episodes from the API. */
    @Test
    fun theTheaterRouteShowsTheProjectsSeasonsFromTheApi() {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights")))
        val expected = listOf("A lighthouse keeper's family on a stormy coast.", "TV-PG", "2 Seasons", "Season 1", "Season 2", "Fog Bank, episode 2 of season 1.")
        repeat(10) { if (!host.texts().containsAll(expected)) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(expected))
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
