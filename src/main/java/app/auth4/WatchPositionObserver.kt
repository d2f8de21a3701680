/*
 * Tracks playback positions from a caller-supplied flow, reports them through callbacks and saves
 * the latest one at intervals. startObserving launches two coroutines in the given scope. The
 * first feeds each position to a WatchPositionCollector, which updates the shared watchPosition
 * field, reports position, lifecycle phase and completion, and pushes the value into a one-slot
 * buffer. The second samples that buffer every ten seconds and passes the value to
 * onUpsertNewPosition. stopObserving and complete cancel both jobs, and only stopObserving hands
 * the last recorded position to a callback.
 */
package app.auth4

import app.experiments.TelveViaConfig
import app.model.Paging
import app.model.WatchPositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.LoggerFactory
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.sample as R
import kotlin.time.Duration.Companion.seconds

class WatchPositionObserver(private val scope: CoroutineScope): KoinComponent {

    private val repository: TelveViaConfig by inject()

    /**
     * Kept so that stopObserving and complete can cancel both coroutines; collectWhileStarted also
     * reassigns observeJob.
     */
    private var observeJob: Job? = null
    private var upsertJob: Job? = null
    /**
     * Last non-ad position written by the collector; stopObserving called before any emission
     * hands this default-constructed value to onCancelled.
     */
    private var watchPosition = WatchPositionData()

    fun startObserving(
        dataFlow: Flow<WatchPositionData>,
        flowOperators: (Flow<WatchPositionData>) -> Flow<WatchPositionData> = PassThroughOperator,
        onWatchPositionChanged: suspend (position: Int) -> Unit = {},
        onUpsertNewPosition: suspend (WatchPositionData) -> Unit = {},
        onContentCompleted: suspend () -> Unit = {},
        onVideoLifecycleChanged: suspend (paging: Paging) -> Unit = {}
    ) {
        // Holds only the most recent position waiting to be upserted
        val upsertFlow = MutableSharedFlow<WatchPositionData>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        LOG.log(BeginObservingLog)
        // A new collector is built on each call, so its paging and completed state restart at
        // Normal and false.
        observeJob = scope.launch {
            flowOperators(dataFlow)
                .collect(
                    WatchPositionCollector(
                        watchPositionObserver = this@WatchPositionObserver,
                        upsertFlow = upsertFlow,
                        onWatchPositionChanged = onWatchPositionChanged,
                        onVideoLifecycleChanged = onVideoLifecycleChanged,
                        onUpsertNewPosition = onUpsertNewPosition,
                        onContentCompleted = onContentCompleted
                    )
                )
        }
        // Sampling reads the buffer, not the source, so the source collector is never slowed by
        // upserts; each ten-second tick upserts the newest value buffered since the last tick, and
        // a tick with no new value emits nothing. The same flowOperators are applied here as on
        // the source.
        upsertJob = scope.launch {
            upsertFlow
                .let(flowOperators)
                .R(POSITION_INTERVAL)
                .collect {
                    onUpsertNewPosition(it)
                }
        }
    }

    /**
     * onCancelled is launched in stopScope, which defaults to the observer's own scope, and
     * receives whatever watchPosition held when the jobs were cancelled.
     */
    fun stopObserving(stopScope: CoroutineScope = scope, onCancelled: suspend (WatchPositionData) -> Unit = {}) {
        observeJob?.cancel()
        upsertJob?.cancel()
        LOG.log(EndObservingLog)
        stopScope.launch { onCancelled(watchPosition) }
    }

    /** Stops observing the current content, then runs [onCompleted]. */
    fun complete(onCompleted: () -> Unit = {}) {
        // Unlike stopObserving, it passes no position to a callback and runs onCompleted directly
        // in the caller.
        observeJob?.cancel()
        upsertJob?.cancel()
        LOG.log(EndObservingLog)
        onCompleted()
    }

    /**
     * Collects [dataFlow], narrowed by [lifecycleFlowExtractor] (to the screen's started state), in the
     * observer's scope, handing each value to [onValueCollected]; once the flow ends (the content
     * is over), [repeatOnLifecycleBlock] runs. [stopObserving] cancels it.
     */
    fun <T> collectWhileStarted(
        dataFlow: Flow<T>,
        lifecycleFlowExtractor: (Flow<T>) -> Flow<T>,
        onValueCollected: suspend (T) -> Unit,
        repeatOnLifecycleBlock: suspend () -> Unit,
    ) {
        // Only the observe job is replaced; an upsert job started by startObserving keeps running.
        observeJob?.cancel()
        observeJob = scope.launch {
            lifecycleFlowExtractor(dataFlow).collect { onValueCollected(it) }
            // Reached only if the flow completes normally; cancellation skips it.
            repeatOnLifecycleBlock()
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("WatchPositionObserver")
        /**
         * Sampling period of the upsert coroutine.
         */
        private val POSITION_INTERVAL = 10.seconds
    }

    /**
     * Passed as a () -> String, so the text is built only when the logger calls it.
     */
    private class PositionLog(private val watchPosition: WatchPositionData): () -> String {

        override fun invoke() =
            "${watchPosition.shortDescription}: position: ${watchPosition.position}, credits: ${watchPosition.credits}, duration: ${watchPosition.duration}, hasPlayedLastAd: ${watchPosition.hasPlayedLastAd}"
    }

    private object EndObservingLog: () -> String {

        override fun invoke() =
            "end observing watch position"
    }

    private object BeginObservingLog: () -> String {

        override fun invoke() =
            "begin observing watch position"
    }

    private object PausedAdLog: () -> String {

        override fun invoke() =
            "Observer paused while ad is playing"
    }

    /**
     * Takes each position of the observed flow: while an ad plays nothing is recorded; else the
     * position is kept as the last one, offered for the periodic upsert, and reported when it
     * changes. Reaching the credits moves the lifecycle to End, being within the intro to Opening
     * (else Normal), and reaching the last second of the duration completes the content once,
     * saving its final position.
     */
    private class WatchPositionCollector(
        private val watchPositionObserver: WatchPositionObserver,
        private val upsertFlow: MutableSharedFlow<WatchPositionData>,
        private val onWatchPositionChanged: suspend (position: Int) -> Unit,
        private val onVideoLifecycleChanged: suspend (paging: Paging) -> Unit,
        private val onUpsertNewPosition: suspend (WatchPositionData) -> Unit,
        private val onContentCompleted: suspend () -> Unit,
    ) : FlowCollector<WatchPositionData> {
        /**
         * Phase last reported; starting at Normal means a first position in the normal range
         * triggers no lifecycle callback.
         */
        private var paging: Paging = Paging.Normal
        private var completed = false

        override suspend fun emit(value: WatchPositionData) {
            // Ad frames return early, so watchPosition, the upsert buffer and paging all keep
            // their earlier values.
            if (value.isPlayingAd) {
                LOG.log(PausedAdLog)
                return
            }
            val previous = watchPositionObserver.watchPosition
            watchPositionObserver.watchPosition = value
            LOG.log(PositionLog(value))
            // Never suspends, because the one-slot buffer drops the oldest value instead.
            upsertFlow.emit(value)
            if (value.position != previous.position) onWatchPositionChanged(value.position)
            // Credits win over the intro: with credits 1200, position 1250 gives End. With
            // negative credits and an intro from 30 to 90, position 45 gives Opening and 90 gives
            // Normal.
            val newPaging = when {
                value.credits >= 0 && value.position >= value.credits -> Paging.End
                value.introStartTime >= 0 && value.position >= value.introStartTime && value.position < value.introEndTime -> Paging.Opening
                else -> Paging.Normal
            }
            if (newPaging != paging) {
                paging = newPaging
                onVideoLifecycleChanged(newPaging)
            }
            // With duration 1800, position 1799 triggers this; later positions such as 1800 are
            // ignored once completed is set. The final position is upserted directly, bypassing
            // the ten-second sample.
            if (!completed && value.duration > 0 && value.position >= value.duration - 1) {
                completed = true
                onUpsertNewPosition(value)
                onContentCompleted()
            }
        }
    }

    /**
     * Default operator that returns the flow unchanged.
     */
    private object PassThroughOperator: (Flow<WatchPositionData>) -> Flow<WatchPositionData> by { it }
}

/** The observer's log lines, written at info level. */
private fun Logger.log(message: () -> String) = info(message)
