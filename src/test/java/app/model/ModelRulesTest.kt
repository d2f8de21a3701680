/*
 * Checks model rules that are computed from field values: broadcast status against the current
 * time, resume position and progress, season and watchable lookups, and code-to-enum lookups with
 * their fallbacks.
 */
package app.model

import app.util.addParts
import app.util.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {
    @Test
    fun broadcastStatusOrdersEndedBeforeLiveAndSplitsUpcomingFromSoon() {
        // Every offset is taken from this one instant, so the cases are not shifted by time
        // passing between lines.
        val now = now()
        // With no start time the status is ENDED.
        assertEquals(LivestreamStatus.ENDED, Livestream(startAt = null).broadcastStatus())
        // A past endedAt makes it ENDED even though live is true and the stream is still before
        // its inactive date.
        assertEquals(LivestreamStatus.ENDED, Livestream(startAt = now.addParts(hours = -2), live = true, inactiveDate = now.addParts(hours = 1), endedAt = now.addParts(minutes = -1)).broadcastStatus())
        assertEquals(LivestreamStatus.LIVE, Livestream(startAt = now.addParts(hours = -1), live = true, inactiveDate = now.addParts(hours = 1)).broadcastStatus())
        // The split between UPCOMING and SOON lies somewhere between 30 minutes and 2 hours ahead
        // of now.
        assertEquals(LivestreamStatus.UPCOMING, Livestream(startAt = now.addParts(hours = 2), inactiveDate = now.addParts(hours = 3)).broadcastStatus())
        assertEquals(LivestreamStatus.SOON, Livestream(startAt = now.addParts(minutes = 30), inactiveDate = now.addParts(hours = 3)).broadcastStatus())
        // A start 5 minutes past with live false is IMMINENT, not LIVE.
        assertEquals(LivestreamStatus.IMMINENT, Livestream(startAt = now.addParts(minutes = -5), live = false, inactiveDate = now.addParts(hours = 3)).broadcastStatus())
    }

    @Test
    fun watchablesResumeBeforeTheCreditsAndStoriesAlwaysStartOver() {
        val source = WatchableSource(credits = 90, duration = 100)
        // With credits at 90 of 100, a position of 50 resumes where it is, while 95, inside the
        // credits, starts over at 0.
        assertEquals(50, Watchable(type = EventType.Episode, source = source, watchPosition = WatchPosition(position = 50)).resumePosition)
        assertEquals(0, Watchable(type = EventType.Episode, source = source, watchPosition = WatchPosition(position = 95)).resumePosition)
        // With no credits given, a position of 98 of 100 is kept.
        assertEquals(98, Watchable(source = WatchableSource(duration = 100), watchPosition = WatchPosition(position = 98)).resumePosition)
        assertEquals(0, Watchable(type = EventType.Stories, source = source, watchPosition = WatchPosition(position = 50)).resumePosition)
    }

    @Test
    fun anUnwatchedItemOfUnknownLengthShowsNoProgress() {
        // With a duration of 0 and no watch position, progress is exactly 0 (delta 0).
        assertEquals(0f, Watchable(source = WatchableSource(duration = 0)).progress, 0f)
    }

    @Test
    fun seasonsGiveTheirEpisodesAndTheUpNextMatch() {
        val next = Watchable(guid = "2", seasonId = "s1")
        val seasons = listOf(Season(id = "s1", watchables = listOf(Watchable(guid = "1", type = EventType.Episode), next)))
        // The match needs both the guid and the seasonId, so the same guid in season s2 finds
        // nothing.
        assertEquals(next, seasons.findMatchingWatchable(Watchable(upNext = next)))
        assertNull(seasons.findMatchingWatchable(Watchable(upNext = Watchable(guid = "2", seasonId = "s2"))))
        val project = Project(seasons, ProjectMetadata(projectType = ProjectType.Movie))
        // The predicate filters the hits: guid 1 is an Episode and is found, while guid 2 keeps
        // the default type and fails isEpisode.
        assertEquals("1", project.findSeasonByGuid("1") { it.isEpisode() }?.guid)
        assertNull(project.findSeasonByGuid("2") { it.isEpisode() })
        // A ProjectMetadata type of Movie alone does not make isMovieProject true for this
        // project.
        assertFalse(project.isMovieProject())
    }

    @Test
    fun phasesAndCodesResolveWithTheirFallbacks() {
        // A project is out while its distribution phase is active, as its status reads it
        assertFalse(listOf(Phase(PhaseType.DISTRIBUTION, false)).hasDistributionItem())
        // One active distribution phase is enough, whatever the other phases are.
        assertTrue(listOf(Phase(PhaseType.DISTRIBUTION, true), Phase(PhaseType.THEATRICAL, false)).hasDistributionItem())
        assertEquals(ProjectType.Series, findProjectTypeByCode("series"))
        assertEquals(Certification.PG_13, findById("PG-13"))
        assertEquals(Category.None, findByCode(null))
        assertEquals(TierType.Unknown, PhaseLookup.findByValue(null))
        // An unknown code falls back to Unknown, as a null value does for the tier and category
        // lookups above.
        assertEquals(UnavailableReason.Unknown, findAnswerKindByCode("elsewhere"))
        assertEquals(Category2.DryBarSpecial, listOf(Tag("1", null, null), Tag("63", null, null)).resolve())
    }
}
