/*
 * Exercises the emotes repository and the scene and emote view models as bound in the app's Koin,
 * against stub servers started once for the class. An emote added through the emote view model is
 * sent by the repository. Reloading the scenes then shows the new reaction count.
 */
package app.emotes

import app.emotes.model.Emote
import app.ui.emotes.EmotesAndroidViewModel
import app.ui.scenes.ScenesViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class FederationEmotesRepositoryTest {

    /** The app's emotes over the main API: the emotes asked for load, and an emote on a scene sent raises its count. */
    @Test
    fun emotesLoadAndAnEmoteSentRaisesItsScenesCount() = runBlocking {
        // Resolves everything from the global Koin, which must already be running when the test
        // starts.
        val koin = GlobalContext.get()
        val repository = koin.get<EmotesRepository>()
        // Of the two keys asked for, the first emission holds only the heart emote, with the flag
        // false.
        assertEquals(DisplayableEmotesSync(listOf(Emote("heart", "Love")), false), repository.loadEmotes(listOf("heart", "wave")).first())

        val scenes = koin.get<ScenesViewModel>()
        val emotes = koin.get<EmotesAndroidViewModel>()
        // The loaded scenes are handed to the emote view model through setScenes before any emote
        // is added.
        scenes.loadScenes("ep-hl-101", emotes::setScenes)
        // Adds an emote at 30_000 for this episode, and the counts below show it lands in the
        // first scene.
        emotes.addEmote("ep-hl-101", 30_000)
        // listOfNotNull sends an empty list if no emote was recorded, and the flow's first value
        // must be true.
        assertTrue(repository.upsert(listOfNotNull(emotes.latestEmote.value)).first())
        // Reloads with an empty callback only to refresh scenesList from the server.
        scenes.loadScenes("ep-hl-101") {}
        // Of the three scenes, the first now counts one reaction from this user and the others
        // none.
        assertEquals(listOf(1, 0, 0), scenes.scenesList.value.map { it.myReactionCount })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
