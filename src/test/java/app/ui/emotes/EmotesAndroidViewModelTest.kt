/*
 * Drives EmotesAndroidViewModel with a repository object. Its flushAnalytics calls are counted in
 * `refreshes`, and each batch passed to upsert is recorded in `sent`. The test polls `sent` after
 * stopAndClear returns, so both are concurrent types.
 */
package app.ui.emotes

import app.emotes.DisplayableEmotesSync
import app.emotes.EmotesRepository
import app.model.EmoteData
import app.model.SceneData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmotesAndroidViewModelTest {
    private val refreshes = AtomicInteger()
    private val sent = CopyOnWriteArrayList<List<EmoteData>>()
    private val viewModel = EmotesAndroidViewModel(object : EmotesRepository {
        override fun flushAnalytics() { refreshes.incrementAndGet() }
        // Only the slug "the-show" is enabled.
        override fun isSlugEnabled(slug: String) = slug == "the-show"
        override suspend fun upsert(emotes: List<EmoteData>) = flowOf(true).also { sent += emotes.toList() }
        // No stored emotes are loaded, so the counts below come only from the scenes and the
        // emotes added here.
        override suspend fun loadEmotes(featuredEmoteSlugs: List<String>) = emptyFlow<DisplayableEmotesSync>()
    })
    private val scenes = listOf(
        SceneData(0, "s1", "Opening", startTime = 0, endTime = 60, myReactionCount = 5),
        SceneData(1, "s2", "Chase", startTime = 61, endTime = 120, myReactionCount = 1),
    )

    @Test
    fun emotesStackOnTheirScenesCountRefreshWhileActiveAndAreSentOnStop() {
        viewModel.setScenes(scenes)
        // The first setScenes does not call flushAnalytics.
        assertEquals(0, refreshes.get())

        // 90_500 ms is 90.5 s, which falls in Chase (61–120); 500_000 ms is 500 s, past both
        // scenes.
        viewModel.addEmote("heart", 90_500)
        viewModel.addEmote("heart", 500_000)

        assertEquals("heart", viewModel.latestEmote.value!!.concept)
        // Chase's own count of 1, plus the one emote in its window, makes 2.
        assertEquals(2, viewModel.getStackedCount("s2"))
        // Opening got no emote, so it keeps its count of 5.
        assertEquals(5, viewModel.getStackedCount("s1"))
        assertEquals(1, refreshes.get())
        viewModel.setScenes(scenes)
        // Setting the scenes again after emotes were added calls flushAnalytics once more.
        assertEquals(2, refreshes.get())

        viewModel.stopAndClear()
        val deadline = System.currentTimeMillis() + 5_000
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // A single batch holding one emote for s2 is sent; the emote at 500 s, outside any scene,
        // is not in it.
        assertEquals(listOf(listOf("s2")), sent.map { emotes -> emotes.map { it.sceneGuid } })
    }
}
