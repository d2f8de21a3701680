/*
 * Declares a view model that takes session, asset config, experiment, livestream and playback
 * dependencies through its constructor and keeps two private state flows.
 */
package app.livestream

import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.di2.BaseViewModel
import app.experiments.ExperimentLivestreams
import app.livestream.countdown.PlaybackController
import app.livestreams.LivestreamUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class LivestreamViewModel2(
    private val accountUseCase: SessionController,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val experimentLivestreams: ExperimentLivestreams,
    private val livestreamUseCase: LivestreamUseCase,
    private val observer: PlaybackController
) : BaseViewModel() {

    /**
     * Sign-in flag; starts as false.
     */
    private var signedIn = MutableStateFlow(false)

    /**
     * Typed as `List<Any>`, so it can hold items of any type; starts empty.
     */
    private var items = MutableStateFlow<List<Any>>(emptyList())
}
