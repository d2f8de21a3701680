/*
 * Drives a livestream details screen from three sources: fetched livestream data, a playback
 * controller that tracks a livestream and reports time until it starts, and a watch-party
 * navigator that reports participant counts. The livestream, its status and the seconds until live
 * sit in separate mutable state flows that are combined into one details flow. Experiment data and
 * the participant count are their own state flows. The members near the end rename these flows and
 * methods for the screen. loadProject must run before selectLivestream, because it stores the id
 * that selectLivestream reads.
 */
package app.livestream

import app.api.GraphQlClient
import app.asset.AssetConfigModule
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.cloudinary.CloudinaryClient
import di.Experiment
import app.di2.BaseViewModel
import app.experiments.ExperimentLivestreams
import app.livestream.countdown.TelveViaStatus
import app.livestream.countdown.Navigator
import app.livestream.countdown.PlaybackController
import app.livestreams.LivestreamUseCase
import logging.Logger
import app.logging.LoggerFactory
import app.model.Livestream
import app.model.broadcastStatus
import config.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LivestreamViewModel(
    private val experimentLivestreams: ExperimentLivestreams,
    private val livestreamUseCase: LivestreamUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val cloudinary: CloudinaryClient,
    private val watchParty: Navigator,
    private val observer: PlaybackController,
    private val pifUseCase: GraphQlClient,
    private val experiment: Experiment
) : BaseViewModel() {

    /**
     * simpleName is null for anonymous classes, so the tag falls back to an empty string.
     */
    private val tag: String = LivestreamViewModel::class.simpleName ?: ""
    private val logger: Logger = LoggerFactory.getLogger(tag)

    /**
     * Used only for its defaults, so the three flows below start at null, null and -1.
     */
    private val detailsState = LivestreamDetailsState()
    private val livestreamFlow = MutableStateFlow(detailsState.livestream)
    private val statusFlow = MutableStateFlow(detailsState.livestreamStatus)
    private val secondsUntilLiveFlow = MutableStateFlow(detailsState.secondsUntilLive)

    /**
     * Because all three sources are state flows, this emits the defaults at once and then builds a
     * new state from the latest values whenever any one of them changes.
     */
    private val detailsFlow: Flow<LivestreamDetailsState> =
        combine(livestreamFlow, statusFlow, secondsUntilLiveFlow, ::LivestreamDetailsState)

    /**
     * Starts at 0, while stopWatchParty sets it to -1, so the two values mark different cases.
     */
    private val participantCountState = MutableStateFlow(0)
    private val participantCountFlow: StateFlow<Int> = participantCountState

    private val experimentDataState = MutableStateFlow(LivestreamExperimentData())
    private val experimentDataFlow: StateFlow<LivestreamExperimentData> = experimentDataState

    val details: Flow<LivestreamDetailsState>
        get() = detailsFlow

    val experimentData: StateFlow<LivestreamExperimentData>
        get() = experimentDataFlow

    val participantCount: StateFlow<Int>
        get() = participantCountFlow

    /**
     * Each Boolean from the mutate flow rebuilds the whole experiment data, so every emission also
     * refreshes the background URL and the experiment flags.
     */
    fun observeLivestream(projectSlug: String): Job = scope.launch {
        pifUseCase.mutate(projectSlug).collect { isPifEnabled ->
            val backgroundUrl = experimentLivestreams.backgroundUrlFor(projectSlug)
            // A project-specific background is passed through cloudinary; without one, the theater
            // background asset at the default limited dimension is used.
            val url = backgroundUrl?.let {
                cloudinary.optimizeUrl(it)
            }
                ?: assetConfigUseCase.getAssetUrl(AssetKey.THEATER_BACKGROUND, AssetConfigModule.defaultLimitedDimension)

            experimentDataState.value = LivestreamExperimentData(
                backgroundUrl = url,
                showPifInLivestream = isPifEnabled && experiment.isEnabled(FeatureFlag.FEATURE_PIF.key),
                minParticipantCount = experimentLivestreams.minParticipantCount().coerceAtLeast(0),
                joinWatchParty = experimentLivestreams.joinWatchParty()
            )
        }
    }

    fun loadLivestream(id: Int): Job = scope.launch {
        // Null emissions are skipped, so the last fetched livestream stays in place.
        livestreamUseCase.fetchLivestream(id).collect { livestream ->
            livestream?.let {
                statusFlow.value = livestream.broadcastStatus()
                livestreamFlow.value = livestream
            }
        }
    }

    fun startCountdown(currentLivestream: Livestream): Job = scope.launch {
        observer.addItems(currentLivestream)
        // collectLatest cancels the work for the previous map when a new one arrives. A map
        // without this key sets the livestream to null, and updateStatus then sets the status to
        // null as well.
        observer.status.map { map -> map[currentLivestream.key] }.collectLatest { observedLivestream ->
            livestreamFlow.value = observedLivestream
            updateStatus()

            currentLivestream.key?.let {
                // Runs only when the livestream has a key. Each countdown value is stored and then
                // the status is recomputed from the current livestream.
                observer.setTrack(it.toInt()) { untilStart ->
                    secondsUntilLiveFlow.value = untilStart
                    updateStatus()
                }
            }
        }
    }

    /**
     * Both screens get the same handler, so whichever screen reports last sets the participant
     * count.
     */
    fun joinWatchParty(partyCode: String): Job = defaultScope.launch {
        logger.d { "Starting watch party for code $partyCode" }
        val screens = arrayOf(TelveViaStatus.GHOST, TelveViaStatus.CHAT)
        with(watchParty.openScreen(partyCode, *screens)) {
            screens.forEach { screen ->
                handle(screen) { participantCount ->
                    participantCountState.value = participantCount
                }
            }
        }
    }

    /**
     * Returns null when the livestream has no key; otherwise it returns the Unit result of
     * setVolume.
     */
    fun scheduleLiveReminder(currentLivestream: Livestream): Unit? {
        return currentLivestream.key?.let {
            observer.setVolume(it.toInt())
        }
    }

    fun stopWatchParty(partyCode: String) {
        logger.d { "Stopping watch party for code $partyCode" }
        watchParty.navigate(partyCode)
        // Marks the party as stopped with -1, which is distinct from the starting 0.
        participantCountState.value = -1
    }

    // The view model's scopes: its own, and the same on the default dispatcher for the watch party.
    private val scope: CoroutineScope get() = viewModelScope
    /**
     * Because the context carries viewModelScope's Job, coroutines launched here are cancelled
     * together with the view model.
     */
    private val defaultScope: CoroutineScope get() = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.Default)

    // The details screen's names (livestreams.LivestreamDetailsAndroidScreen) for the state above.
    val livestreamState: Flow<LivestreamDetailsState> get() = details
    val uiState: StateFlow<LivestreamExperimentData> get() = experimentData
    val viewerCount: StateFlow<Int> get() = participantCount
    /** The watch party's viewers are counted as long as the experiment joins it. */
    val viewerTrackingEnabled: Flow<Boolean> get() = experimentData.map { it.joinWatchParty }
    /**
     * Set by loadProject. For example, "42" gives 42, while "abc" gives null, and then
     * selectLivestream does nothing.
     */
    private var listId: Int? = null

    /** The experiment data of [projectSlug], the route's id: the id of the livestream opened. */
    fun loadProject(projectSlug: String): Job {
        listId = projectSlug.toIntOrNull()
        return observeLivestream(projectSlug)
    }

    /**
     * The livestream at [index] of the list that [loadProject]'s id loads: a livestream opened by its
     * id is the first and only one there.
     */
    fun selectLivestream(index: Int): Job = scope.launch {
        val id = listId ?: return@launch
        livestreamUseCase.fetchLivestream(id).collect { livestream ->
            listOfNotNull(livestream).getOrNull(index)?.let {
                statusFlow.value = it.broadcastStatus()
                livestreamFlow.value = it
            }
        }
    }

    /**
     * Overloads the String version by parameter type and starts the countdown.
     */
    fun observeLivestream(livestream: Livestream): Job = startCountdown(livestream)
    fun stopObservingLivestream(livestream: Livestream) {
        // The result of scheduleLiveReminder is dropped here.
        scheduleLiveReminder(livestream)
    }
    fun startViewerTracking(channelId: String): Job = joinWatchParty(channelId)
    fun stopViewerTracking(channelId: String) = stopWatchParty(channelId)

    /**
     * Called after every livestream change and every countdown tick, so the status always follows
     * the current livestream.
     */
    private fun updateStatus() {
        val status = livestreamFlow.value?.broadcastStatus()
        logger.d { "New livestream status is: $status" }
        statusFlow.value = status
    }
}
