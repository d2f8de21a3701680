/*
 * Starts a watch-position observer that runs in the view model's scope. The incoming flow is
 * wrapped with flowWithLifecycle, so it is collected only while the lifecycle is at least STARTED.
 * The completion callback is passed through unchanged.
 */
package app.videoplayer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.auth4.WatchPositionObserver
import app.model.WatchPositionData
import kotlinx.coroutines.flow.Flow

class PlayerViewModel : ViewModel() {
    internal val watchPositionObserver = WatchPositionObserver(scope = viewModelScope)

    fun observeSubtitles(
        lifecycle: Lifecycle,
        dataFlow: Flow<WatchPositionData>,
        onContentCompleted: suspend () -> Unit
    ) {
        watchPositionObserver.startObserving(dataFlow, flowOperators = { flow ->
            flow
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
        }, onContentCompleted = onContentCompleted)
    }
}
