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
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import wt.R
import kotlin.time.Duration.Companion.seconds

/**
 * Collects positions in scope and sends the latest one to onUpsertNewPosition through a second,
 * separate job.
 */
internal class WatchPositionObserver(private val scope: CoroutineScope): KoinComponent {

    private val repository: TelveViaConfig by inject()

    private var observeJob: Job? = null
    private var upsertJob: Job? = null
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
        // This job reads upsertFlow on its own. The same flowOperators are applied again here,
        // before the POSITION_INTERVAL step.
        upsertJob = scope.launch {
            upsertFlow
                .let(flowOperators)
                .R(POSITION_INTERVAL)
                .collect {
                    onUpsertNewPosition(it)
                }
        }
    }

    fun stopObserving(stopScope: CoroutineScope = scope, onCancelled: suspend (WatchPositionData) -> Unit = {}) {
        // If startObserving was never called, both jobs are null and nothing is cancelled, but
        // onCancelled still runs.
        observeJob?.cancel()
        upsertJob?.cancel()
        LOG.log(EndObservingLog)
        // Runs in stopScope, which may differ from scope. It receives the last stored
        // watchPosition after both jobs have been cancelled.
        stopScope.launch { onCancelled(watchPosition) }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("WatchPositionObserver")
        private val POSITION_INTERVAL = 10.seconds
    }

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
     * Default operator returns the flow unchanged.
     */
    private object PassThroughOperator: (Flow<WatchPositionData>) -> Flow<WatchPositionData> by { it }
}
