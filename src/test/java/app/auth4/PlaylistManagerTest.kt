/*
 * Checks how PlaylistManager builds a list of stories and steps through it. loadPlaylist takes a
 * bundle, a start id and an event type, and currentItemFlow exposes the current watchable. Every
 * story is built with a saved position of 40, so a reset to zero can be seen.
 */
package app.auth4

import app.model.EventType
import app.model.ProjectBundle
import app.model.Season
import app.model.Watchable
import app.model.WatchPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistManagerTest {
    private fun story(n: Int) = Watchable(EventType.Stories, guid = "g$n", id = "s$n", watchPosition = WatchPosition(position = 40))
    private val stories = ProjectBundle(stories = listOf(Season("st", watchables = listOf(story(1), story(2), story(3)))))

    @Test
    fun storiesChainFromTheFirstStoryAndTheNextOneStartsAtZero() {
        val playlist = PlaylistManager()
        // Starts at "s2", the second of three stories, so the index is 1 and a previous story
        // exists.
        playlist.loadPlaylist(stories, "s2", EventType.Stories)

        assertEquals(1, playlist.indexOfCurrent())
        // The story you start on keeps its saved position.
        assertEquals(40, playlist.currentItemFlow.value!!.watchPosition.position)
        assertTrue(playlist.hasPrevious())

        playlist.playNext()
        assertEquals("g3", playlist.currentItemFlow.value!!.guid)
        // The next story is expected to start at 0 even though its saved position is 40.
        assertEquals(0, playlist.currentItemFlow.value!!.watchPosition.position)
        assertFalse(playlist.hasNext())
        // At the last story, playNext leaves the current item unchanged.
        playlist.playNext()
        assertEquals("g3", playlist.currentItemFlow.value!!.guid)

        // An unknown start keeps the playlist that plays.
        playlist.loadPlaylist(stories, "nope", EventType.Stories)
        assertEquals("g3", playlist.currentItemFlow.value!!.guid)
    }
}
