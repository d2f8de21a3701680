/*
 * Checks how DynamicCTA maps a content type string to a NavDestination. Every case uses the same
 * slug and a null second argument.
 */
package dynamicui

import app.nav.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Test

class DynamicCtaTest {
    private fun destinationOf(contentType: String) = DynamicCTA("slug", null, contentType).destination

    @Test
    fun contentTypeChoosesTheDestination() {
        assertEquals(NavDestination.Episode, destinationOf("next-episode"))
        assertEquals(NavDestination.GuildVoting, destinationOf("guild"))
        assertEquals(NavDestination.GuildUpsell, destinationOf("guild-upsell"))
        // "Episode" with a capital E maps to Unknown, so the match on content type is
        // case-sensitive.
        assertEquals(NavDestination.Unknown, destinationOf("Episode"))
        assertEquals(NavDestination.Unknown, DynamicCTA("slug", null, "project").from)
    }
}
