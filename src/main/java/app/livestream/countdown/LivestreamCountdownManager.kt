/*
 * Tracks livestreams by id. Each livestream whose release date falls after a start-of-day cutoff
 * gets a monitor job that passes countdown values to the action registered for its id. Once the
 * countdown is at 7200 or less, a second job polls that livestream and merges fresh copies into
 * the shared state flows until it reports ENDED. Both jobs for an id are kept together in one
 * SlotPair in countdownJobs. setListener must supply the scope before addItems can launch
 * anything.
 */
package app.livestream.countdown

import app.livestreams.LivestreamUseCase
import app.model.Livestream
import app.model.LivestreamStatus
import app.model.broadcastStatus
import app.util.fromComponents
import app.util.isAfter
import app.util.isBefore
import app.util.now
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import logging.LoggerFactory

class LivestreamCountdownManager(
    private val livestreamUseCase: LivestreamUseCase,
) : PlaybackController {
    private val tag = LivestreamCountdownManager::class.simpleName.orEmpty()
    private val logger = LoggerFactory.create(tag)

    private lateinit var scope: CoroutineScope

    /**
     * Keyed by livestream id, which is nullable. Each SlotPair holds the monitor job in first and
     * the refresh job in second.
     */
    private val countdownJobs: MutableMap<Int?, SlotPair> = mutableMapOf()

    private val livestreams = MutableStateFlow<Map<Int?, Livestream>>(emptyMap())

    private val isAnyLiveState = MutableStateFlow(false)
    private val isAnyLive: StateFlow<Boolean> = isAnyLiveState

    /**
     * If an id has no registered action, it is still monitored, but its countdown values are
     * dropped.
     */
    val countdownActions = mutableMapOf<Int, suspend (Long) -> Unit>()

    override fun setTrack(id: Int, action: (Long, kotlin.coroutines.Continuation<Unit>) -> Any?) {
        logger.log { "Registered countdown action for livestream $id" }
        @Suppress("UNCHECKED_CAST") countdownActions[id] = action as suspend (Long) -> Unit
    }

    override fun getState(): StateFlow<Boolean> = isAnyLive

    override fun addItems(vararg items: Livestream) {
        updateLivestreams(*items)
        items.forEach { launchLivestreamCheck(it) }
    }

    /**
     * Stores the scope that every later launch uses, then starts checks for livestreams added
     * before this call. Calling addItems first would fail when launching on the uninitialized
     * lateinit scope.
     */
    override fun setListener(scope: CoroutineScope) {
        this.scope = scope
        livestreams.value.values.forEach { livestream ->
            launchLivestreamCheck(livestream)
        }
    }

    override fun setVolume(channelId: Int) {
        logger.log { "Unregistered countdown action for livestream $channelId" }
        countdownActions.remove(channelId)
    }

    /**
     * Empties the livestream map only; running jobs continue until play stops them.
     */
    override fun pause() {
        livestreams.value = emptyMap()
    }

    /**
     * Cancels both jobs of every slot, then drops the slots so later checks start fresh.
     */
    override fun play() {
        countdownJobs.forEach { (id, slot) -> stopJobs(slot, id) }
        countdownJobs.clear()
    }

    override fun getStatus(): StateFlow<Map<Int?, Livestream>> = livestreams

    private fun launchLivestreamCheck(livestream: Livestream): Job = scope.launch {
        // The cutoff is the current time with hour, minute, second and nanosecond set to zero, so
        // a release later today still qualifies. A null release date launches nothing.
        val notifiableReleaseDate = now().fromComponents(hour = 0, minute = 0, second = 0, nanosecond = 0)
        livestream.releaseDate?.let { releaseDate ->
            if (releaseDate.isAfter(notifiableReleaseDate)) {
                val channelId = livestream.id
                // Stops any existing slot for the same id first, so re-adding a livestream never
                // leaves two monitors running.
                countdownJobs[channelId]?.let { stopJobs(it, channelId) }
                countdownJobs[channelId] = SlotPair().also { startCountdownMonitor(it, livestream, scope) }
            }
        }
    }

    private fun startCountdownMonitor(
        slot: SlotPair,
        livestream: Livestream,
        scope: CoroutineScope,
    ) {
        val id = livestream.id ?: return
        val releaseDate = livestream.releaseDate ?: return
        val refreshInterval = livestream.refreshInterval

        logger.log { "id: $id, observeCountdown called" }
        // If the end date is already past, monitoring is skipped, but the empty slot stays
        // registered in countdownJobs.
        if (livestream.endDate?.isBefore(now()) == true) {
            logger.log { "id: $id, livestream is already ended" }
            return
        }
        logger.log { "id: $id, Starting countdownMonitorJob" }
        slot.first = scope.launch {
            livestreamUseCase.countdownTicks(releaseDate)
                .distinctUntilChanged()
                .collect { remaining ->
                    countdownActions[id]?.invoke(remaining)
                    // Example: a value of 0 cancels the refresh job. A cancelled job is no longer
                    // active, so the check below then starts a new refresh job.
                    if (remaining == 0L) slot.second?.cancel()
                    // Start refreshing once the countdown is close, unless a refresh job is already running
                    if (remaining <= 7200L && (slot.second == null || !slot.second!!.isActive)) {
                        startRefreshJob(slot, id, refreshInterval, scope)
                    }
                }
        }
    }

    private fun startRefreshJob(slot: SlotPair, channelId: Int, interval: Long, scope: CoroutineScope) {
        var localRefreshInterval = interval
        logger.log { "id: $channelId, starting refreshJob" }
        slot.second = scope.launch {
            while (scope.isActive) {
                // Takes only the first emission each round. A null result keeps the previous
                // interval and skips the state update.
                val livestream = livestreamUseCase.livestreamFlow(channelId).firstOrNull()
                val livestreamIsLive = livestream?.isLive == true
                val livestreamHasEnded = livestream?.broadcastStatus() == LivestreamStatus.ENDED

                logger.log { "id: $channelId, livestreamIsLive: $livestreamIsLive, livestreamHasEnded: $livestreamHasEnded" }

                livestream?.also {
                    localRefreshInterval = it.refreshInterval
                    updateLivestreams(it)
                }

                // ENDED cancels both jobs of the slot, including this refresh job.
                if (livestreamHasEnded) {
                    stopJobs(slot, channelId)
                } else {
                    // The delay uses the interval from the most recently fetched livestream, so
                    // each fetch can change the polling pace.
                    delay(localRefreshInterval)
                }
            }
        }
    }

    private fun stopJobs(slot: SlotPair, channelId: Int?) {
        logger.log { "id: $channelId, stopping countdownMonitorJob and refreshJob" }

        slot.first?.cancel()
        slot.second?.cancel()
    }

    /**
     * Merges by id: later entries override earlier ones and existing entries. isAnyLive is then
     * recomputed from the whole merged map.
     */
    private fun updateLivestreams(vararg livestream: Livestream) {
        val current = livestreams.value.toMutableMap()
        current.putAll(
            livestream.associateBy { it.id },
        )
        livestreams.value = current
        isAnyLiveState.value = livestreams.value.values.any { it.isLive == true }
    }
}
