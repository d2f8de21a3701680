package app.ui.guildupdates

import app.nav.Destination
import app.nav.RoutePart
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class GuildUpdateRouteTest {

    /** A link to a guild update opens the route on that update, loaded from the API, and the player plays its video. */
    @Test
    fun theUpdateRoutePlaysTheLinkedUpdate() {
        AppHost(deepLink = Destination.Updates.buildRoute(mapOf(RoutePart.GuildUpdateId to "gu-1"))).settle(3000)
        val koin = GlobalContext.get()
        assertEquals("gu-1", koin.get<VideoContentStore>().content?.sourceUrl?.substringAfterLast('/')?.removeSuffix(".m3u8"))
        assertTrue(koin.get<PlayerStateStore>().currentState.isPlaying)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
