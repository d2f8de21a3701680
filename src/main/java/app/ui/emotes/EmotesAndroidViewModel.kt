/*
 * Collects emotes the user sends during playback, tags each with the scene whose time range
 * contains it, and keeps them in a pending list until they are uploaded. Per-scene totals start
 * from the counts given to setScenes and grow by one for each emote the repository confirms, so
 * getStackedCount shows confirmed plus pending emotes. After startPeriodicUpsert, pending emotes
 * are sent every 60 seconds. stopAndClear cancels that loop, sends whatever is left once more,
 * then empties all state.
 */
package app.ui.emotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth4.LoadingStateManager
import app.emotes.EmotesRepository
import app.model.Episode
import app.model.EmoteData
import app.model.findScene
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LoggerFactory

class EmotesAndroidViewModel(private val emotesUseCase: EmotesRepository) : ViewModel() {
    companion object {
        private val LOG = LoggerFactory.getLogger("EmotesAndroidViewModel")
    }

    private val timer = LoadingStateManager(viewModelScope)

    private var upsertJob: Job? = null
    private val upsertDelayMillis = 60_000L

    private val scenes = mutableListOf<Episode>()
    private val emotes = CopyOnWriteArrayList<EmoteData>()
    /**
     * Confirmed totals keyed by scene guid; a guid missing here makes getStackedCount return 0
     * even when pending emotes exist for it.
     */
    private val emoteCounts = mutableMapOf<String, Int>()
    /**
     * Snapshot of the batch being uploaded, read by UpsertResultCollector when the result arrives.
     */
    private var sentEmotes = emptyList<EmoteData>()

    private val latestEmoteState = MutableStateFlow<EmoteData?>(null)
    val latestEmote: StateFlow<EmoteData?> = latestEmoteState

    val timerFlow: StateFlow<Boolean> = timer.loading

    fun clearEmotes() {
        emoteCounts.clear()
        emotes.clear()
        latestEmoteState.value = null
    }

    /**
     * Pending emotes are added to the confirmed total only when the scene has an entry; a count of
     * 5 plus two pending emotes for that guid gives 7.
     */
    fun getStackedCount(guid: String): Int {
        var stackedCount = 0
        emoteCounts[guid]?.let { count ->
            stackedCount += count
            emotes.forEachIndexed { index, emote ->
                if (emote.sceneGuid == guid) {
                    stackedCount++
                }
            }
        }

        return stackedCount
    }

    fun addEmote(slug: String?, unixTime: Long) {
        slug ?: return

        // Milliseconds to whole seconds, so 12_345 becomes 12 before the scene lookup.
        val emoteTime = (unixTime / 1000).toInt()
        val scene = scenes.findScene(emoteTime)
        // no scene covers this time
        if(scene == Episode()) return

        EmoteData(
            clientTime = unixTime.toInt(),
            concept = slug,
            sceneGuid = scene.guid,
            sceneSlug = scene.title,
        ).also { emote ->
            LOG.debug { "emote: $emote generated" }
            emotes.add(emote)
            LOG.debug { "emote: $emote stacked" }
            latestEmoteState.value = emote
        }
        emotesUseCase.refresh()
        timer.startDelayedLoading()
    }

    fun isEmotesEnabled(theaterSlug: String) =
        emotesUseCase.isEnabled(theaterSlug).also { isEnabled ->
            LOG.debug { "is EmotesEnabled for $theaterSlug: $isEnabled" }
        }

    fun setScenes(scenes: List<Episode>) {
        this.scenes.clear()
        this.scenes.addAll(scenes)
        // Counts are replaced, not merged, so increments from earlier uploads are dropped when a
        // new scene list arrives.
        emoteCounts.clear()
        scenes.forEachIndexed { index, scene ->
            emoteCounts[scene.guid] = scene.count
        }
        // if emotes are active
        if (latestEmote.value != null) {
            // Refresh runs only once an emote has been added since the last clear, because
            // latestEmote stays null until then.
            emotesUseCase.refresh()
            timer.startDelayedLoading()
        }
    }

    fun startPeriodicUpsert() {
        LOG.debug { "emote upsert job started" }
        upsertJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                delay(upsertDelayMillis)
                upsertEmotes()
            }
        }
    }

    fun stopAndClear() {
        upsertJob?.cancel()
        // Runs in its own scope, so the final upload and clear are not cancelled with
        // viewModelScope; clearing waits until the upload result has been collected.
        CoroutineScope(Dispatchers.Default).launch {
            upsertEmotes()
            clearEmotes()
        }
    }

    private suspend fun upsertEmotes() {
        if (emotes.isEmpty()) {
            LOG.debug { "no emotes to upsert" }
            return
        }

        LOG.debug { "upserting ${emotes.size} emotes" }
        // Copying freezes the batch, so emotes added during the upload are neither counted nor
        // removed by this result.
        sentEmotes = emotes.toList()
        emotesUseCase.upsert(sentEmotes).collect(UpsertResultCollector())
    }

    private inner class UpsertResultCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                LOG.debug { "${sentEmotes.size} emotes upserted!" }
                sentEmotes.forEachIndexed { index, emote ->
                    emoteCounts[emote.sceneGuid] =
                        emoteCounts[emote.sceneGuid]?.plus(1) ?: 1
                }
                // Removal compares by identity, leaving emotes added mid-upload pending; on
                // failure nothing is removed, so the whole batch is sent again on the next tick.
                emotes.removeIf { pending -> sentEmotes.any { it === pending } }
            } else {
                LOG.debug { "${emotes.size} emotes upsert failed!" }
            }
        }

    }
}
