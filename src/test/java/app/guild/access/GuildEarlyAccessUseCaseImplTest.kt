/*
 * Checks that GuildEarlyAccessUseCaseImpl reads its offer through the CMS client only when the
 * experiment names an entry, and that it maps each result of that read to the datum or to null.
 * The CMS double records what it is given in asked and returns a flow of one success followed by
 * one failure.
 */
package app.guild.access

import testing.answering
import app.datacache.ContentfulApi
import app.experiments.ExperimentGuildEarlyAccess
import app.graphql4.AssetFlowCollector
import app.model.GuildEarlyAccessDatum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuildEarlyAccessUseCaseImplTest {
    private val datum = GuildEarlyAccessDatum("bg", "about", "detail", "footer", false, "Join early", "$5", "qr", "sub", "banner", "Early", "url")
    private val asked = mutableListOf<String>()
    private val cms = answering<ContentfulApi> {
        asked += it
        // The ErrorResult is typed Any? so that one flow holds both results; the use case emits
        // null for it rather than failing.
        flowOf(AssetFlowCollector.Success(datum), AssetFlowCollector.ErrorResult<Any?>(IllegalStateException("offline")))
    }

    private fun useCase(entry: String?) = GuildEarlyAccessUseCaseImpl(cms, object : ExperimentGuildEarlyAccess {
        override val contentfulId = entry
    })

    @Test
    fun theOfferComesFromTheExperimentsEntryAndAFailedReadGivesNone() = runBlocking {
        // With no entry id the use case emits null and never calls the CMS, which the empty asked
        // list confirms.
        assertEquals(null, useCase(null).loadEarlyAccessGuild("guild").first())
        assertEquals(emptyList<String>(), asked)

        val offers = mutableListOf<GuildEarlyAccessDatum?>()
        // collect takes the whole flow, so both items are seen: the datum, then null for the
        // offline error.
        useCase("entry").loadEarlyAccessGuild("guild").collect { offers += it }
        assertEquals(listOf("fetchEarlyAccessGuild"), asked)
        assertEquals(listOf(datum, null), offers)
    }
}
