/*
 * Runs the discovery background use case as the DI container provides it, against servers started
 * once for the class, and checks the guild landing data for one id. The assertions cover the guild
 * updates from the main API, the video URL built on the content domain system property, and one
 * torch for each category other than None.
 */
package app.guild.access

import app.graphql4.FetchPolicy
import app.model.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.startServers

/** The guild landing's data as the app binds it, against the stand-in main API (the CMS has no landing of this id). */
@RunWith(RobolectricTestRunner::class)
class GuildFederationRepositoryImplTest {

    @Test
    fun theLandingHoldsTheApisTorchCountsAndGuildUpdates() = runBlocking {
        // first() takes the first landing data emitted; execute gets the member flag true and the
        // default fetch policy.
        val data = GlobalContext.get().get<GetDiscoveryBackgroundUseCase>().execute("guild-landing", true, FetchPolicy.Default).first()
        assertEquals(listOf("gu-1" to "Harbor Lights"), data.guildUpdates.map { it.id to it.projectSlug })
        assertEquals("${System.getProperty("app.contentDomain")}/video/gu-1.m3u8", data.guildUpdates.single().source?.url)
        // Compared as sets so the order of the selections does not matter; each category except
        // None must have exactly one torch.
        assertEquals(Category.entries.minus(Category.None).map { it to 1 }.toSet(), data.selections.map { it.category to it.totalTorches }.toSet())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
