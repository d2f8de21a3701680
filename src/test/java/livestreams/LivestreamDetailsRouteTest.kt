package livestreams

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.Destination
import app.nav.RoutePart
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralterio.PlayerController
import testing.AppHost
import testing.startServers
import java.time.Duration

/** The details route of a livestream of the API, by its id. */
@RunWith(RobolectricTestRunner::class)
class LivestreamDetailsRouteTest {
    private fun details(id: Int) = AppHost(deepLink = Destination.Livestreams.buildRoute(mapOf(RoutePart.TheaterId to id, RoutePart.Position to 0)))

    /** One about to start shows its details, counting down, with its watch party's viewers (one: the datafile's threshold, an integer). */
    @Test
    fun aLivestreamAboutToStartCountsDownWithItsPartysViewers() {
        val host = details(2)
        repeat(10) { if ("1" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starting soon", "1", "The cast answers your questions live.")))
    }

    /** A live one opens the player, which plays the live playlist: the position moves with the clock. */
    @Test
    fun aLiveStreamPlays() {
        details(1).settle(3000)
        val player = GlobalContext.get().get<PlayerController>()
        val position = player.positionMs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("${player.positionMs} after $position", player.positionMs >= position + 1000)
    }

    /** A tile of the livestreams tab opens that livestream's details (its click, as OK gives it, passes the id on). */
    @Test
    fun aTileOfTheTabOpensItsDetails() {
        val host = AppHost(deepLink = Destination.LivestreamsList.route)
        repeat(10) { if ("The Orchard cast Q&A" !in host.texts()) host.settle(1000) }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun SemanticsNode.texts() = all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        (host.activity as ComponentActivity).scene!!.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
            .last { SemanticsActions.OnClick in it.config && "The Orchard cast Q&A" in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
        repeat(10) { if ("Starting soon" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starting soon", "The cast answers your questions live.")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
