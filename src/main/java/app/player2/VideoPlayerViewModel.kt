/*
 * Drives a video player through a playlist. playPlaylist loads a project bundle into a
 * PlaylistManager, and for each current item it builds a VideoContent and publishes it as a
 * VideoPlayerConfig state flow. observeVideoLifecycle connects a WatchPositionObserver whose
 * callbacks do four things: save positions, show a guild early-access or PIF attribution overlay
 * on the first playback progress, and either advance the playlist or end it. Lifecycle and
 * end-of-asset status live in the shared PlayerStateStore, and every write to them passes through
 * the companion log helpers. Overlay kind, attribution data and loading flags are exposed to the
 * view as StateFlows.
 */
package app.player2

import app.account.SessionController
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.project.bundle.ProjectBundleUseCase
import config.ConfigKey
import config.FeatureFlag
import content.VideoContentFactory
import di.Experiment
import federation.PifAttributionToastUseCase
import graphql.FetchPolicy
import app.guild.access.GuildEarlyAccessUseCase
import kotlin.reflect.KSuspendFunction2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.resources2.StringIds
import logging.LoggerFactory
import app.model.AttributionInfo
import app.model.BasicToastData
import app.model.EventType
import app.model.ProjectType
import app.model.User
import app.model.Paging as VideoLifecycle
import app.model.WatchPositionData
import model.emptyAttributionInfo
import model.parseEventType
import model.parseProjectType
import app.auth4.LoadingStateManager
import app.auth4.PlaylistManager
import app.auth4.WatchPositionObserver
import player.EndOfAssetStatus
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.videoplayer2.PlayerStateStore
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.telemetry.ioExceptionContext
import video.VideoUseCase

class VideoPlayerViewModel(private val useCase: VideoUseCase,
                           private val experiment: Experiment,
                           private val guildUseCase: GuildEarlyAccessUseCase,
                           private val stringResource: StringProvider,
                           private val accountUseCase: SessionController,
                           private val assetConfigUseCase: AssetConfigUseCase,
                           private val projectBundleUseCase: ProjectBundleUseCase,
                           private val pifAttributionToastUseCase: PifAttributionToastUseCase,
                           private val qrCodeManager: QrCodeManager,
                           private val videoPlayerStateStore: PlayerStateStore): ViewModel() {

    /**
     * Each lazy flag is read from the experiment on first access and then stays fixed for the life
     * of the ViewModel.
     */
    private val isDynamicAdInsertionFeatureOn by lazy {
        experiment.isEnabled(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.value)
    }

    private val isPlaceholderEpisodesFeatureOn by lazy {
        experiment.isEnabled(FeatureFlag.FEATURE_PLACEHOLDER_EPISODES.value)
    }

    private val isPifFeatureOn by lazy {
        experiment.isEnabled(FeatureFlag.FEATURE_PIF.value)
    }

    /**
     * Falls back to 15 when the PIF attribution feature config has no int under POST_ROLL_DELAY.
     */
    private val pifAttributionDelaySeconds by lazy {
        experiment.getFeature(FeatureFlag.FEATURE_PIF_ATTRIBUTION.value)
            .getInt(ConfigKey.POST_ROLL_DELAY.value) ?: 15
    }

    /**
     * Holds the loaded playlist and its current item; playPlaylist, setAssetValue, the onComplete
     * callback and upsertWatchPositionData all read or advance it.
     */
    private val playerState = PlaylistManager()

    /**
     * Replaced on each bundle emission in playPlaylist and invoked only when setAssetValue
     * receives null, meaning the playlist has no more videos.
     */
    private var playlistFinishedCallback: () -> Unit = {}

    /**
     * Stays OtherVideo until playPlaylist assigns it. It decides the Standalone position write,
     * the Episode-only watchable updates and the merch overlay check.
     */
    private var contentType: EventType = EventType.Video.OtherVideo

    private var theaterSlug: String = ""
    /**
     * isVisible mirrors the current item's isEarlyAccess. playlistStarted is reset for every item,
     * so each item shows an attribution overlay at most once.
     */
    private var isVisible: Boolean = false
    private var playlistStarted: Boolean = false
    /**
     * Observer work runs in viewModelScope with ioExceptionContext added, so it is cancelled
     * together with the ViewModel.
     */
    private val watchPositionData = WatchPositionObserver(viewModelScope + ioExceptionContext)
    /**
     * Null before the first item is published and again after the playlist finishes; getStateFlow
     * exposes it read-only.
     */
    private val _telveViaStatus = MutableStateFlow<VideoPlayerConfig?>(null)

    private val telveViaStatus: StateFlow<VideoPlayerConfig?> = _telveViaStatus

    private val _attributionInfo = MutableStateFlow<AttributionInfo>(emptyAttributionInfo())
    private val attributionInfo = _attributionInfo

    /**
     * Selects which overlay the view shows; it starts as EMOTE and the attribution loaders switch
     * it.
     */
    private val _contentType = MutableStateFlow<PlayerOverlay>(PlayerOverlay.EMOTE)
    private val contentType1 = _contentType

    /**
     * Each debouncer's loading flow is exposed through getCombinedLoadingFlow or
     * getCombinedPifLoadingFlow.
     */
    private val guildEarlyAccessDebouncer = LoadingStateManager(viewModelScope)
    private val guildEarlyAccessTimerComplete = guildEarlyAccessDebouncer.loading

    private val pifAttributionDebouncer = LoadingStateManager(viewModelScope)
    private val pifAttributionTimerComplete = pifAttributionDebouncer.loading

    private val _videoMerchLoading = MutableStateFlow(false)
    private val videoMerchLoading = _videoMerchLoading

    /**
     * Resolved on first access, requesting the asset limited to a width of 300.
     */
    private val genericAvatarUrl: String by lazy {
        assetConfigUseCase.getAssetUrl(
            AssetKey.PROFILES_GENERIC_AVATAR,
            SizeLimit.LimitedWidth(300),
        )
    }

    /**
     * True only when the current session is a User who is a guild member; any other session value
     * gives false.
     */
    private fun isSubscribed(): Boolean {
        return when (val session = accountUseCase.sessionFlow.value) {
            is User -> session.isGuildMember()
            else -> false
        }
    }

    /**
     * flowWithLifecycle limits collection of position data to while the lifecycle is at least
     * STARTED.
     */
    fun observeVideoLifecycle(lifecycle: Lifecycle, dataFlow: Flow<WatchPositionData>) {
        watchPositionData.startObserving(
            dataFlow = dataFlow,
            uiContext = { flow ->
                flow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
            },
            onSaveStarted = { percent ->
                _telveViaStatus.value =
                    _telveViaStatus.value?.copy(hasStartedPlayback = true)

                if (percent > 0) {
                    // Only the first save with a positive percent per item triggers an overlay
                    // load; playPlaylist clears the flag for each new item.
                    if (!playlistStarted) {
                        playlistStarted = true
                        // Visible early-access items shown to subscribed users get the guild
                        // toast; every other case falls back to PIF attribution.
                        if (isVisible && isSubscribed()) {
                            loadGuildAssetOverview()
                        } else {
                            loadPifAttribution()
                        }
                    }
                }
            },
            onSave = ::upsertWatchPositionData,
            onComplete = {
                if (playerState.hasNext() && telveViaStatus() == EndOfAssetStatus.NoData) {
                    // Auto-advance happens only when another item exists and the status is still
                    // NoData. Any other status, such as UserDismissed set by resetTelveViaStatus,
                    // ends the lifecycle instead.
                    setLifecycleValue(VideoLifecycle.Normal)
                    playerState.playNext()
                } else {
                    setLifecycleValue(VideoLifecycle.End)
                }
            },
            onLifecycleChanged = ::updateVideoLifecycle
        )
    }

    private fun telveViaStatus(): EndOfAssetStatus = videoPlayerStateStore.state.telveViaStatus

    /**
     * The status is logged and written to the shared store in a single update.
     */
    fun setTelveViaStatus(value: EndOfAssetStatus) {
        videoPlayerStateStore.updateState { it.copy(telveViaStatus = logTelveViaStatus(value)) }
    }

    private fun setLifecycleValue(lifecycle: VideoLifecycle) {
        videoPlayerStateStore.updateState { it.copy(lifecycle = logLifecycle(lifecycle)) }
    }

    // Publishes the new video to the player, or finishes the playlist when there is none
    private fun setAssetValue(video: VideoContent?) {
        // isSeries is true only when a next item exists and the current item's project type parses
        // to Series, so the final episode of a series gets false.
        video?.let {
            _telveViaStatus.value = VideoPlayerConfig(
                videoContent = it,
                isSeries = playerState.hasNext() &&
                    parseProjectType(playerState.currentItemFlow.value?.projectType) == ProjectType.Series,
            )

            // Standalone videos get an initial watch position record at once. The id falls back to
            // an empty string when the content has none.
            if (contentType == EventType.Standalone) {
                val watchPosition = WatchPositionData(
                    1,
                    id = it.id ?: "",
                    eventType = parseEventType(it.type),
                )
                viewModelScope.launch(ioExceptionContext) {
                    useCase.upsertWatchPosition(watchPosition)
                }
            }
        } ?: run {
            // A null video means the playlist is exhausted: the observer completes with the
            // finished callback and collectors then see null.
            watchPositionData.complete { playlistFinishedCallback() }
            _telveViaStatus.value = null
        }
    }

    // Update the player view
    fun setContentType(contentType: PlayerOverlay) {
        _contentType.value = contentType
    }

    /**
     * Hides the asset overview and keeps the sticky CTAs visible.
     */
    fun dismissOverview() {
        setLifecycleValue(VideoLifecycle.Middle(hasAssetOverview = false, hasStickyCtas = true))
    }

    private fun loadGuildAssetOverview(): Job {
        return viewModelScope.launch(ioExceptionContext) {
            // Each emission replaces the attribution info. A null guild yields a toast with an
            // empty message.
            guildUseCase.getGuildEarlyAccess(theaterSlug).collect { guild ->

                val playerToastMsg = guild?.playerToastMsg ?: ""

                val toast = BasicToastData(
                    "guild-outline",
                    playerToastMsg
                )

                _attributionInfo.update { toast }

                if (toast !== emptyAttributionInfo()) {
                    // Switches the overlay to guild early access and starts the debouncer's
                    // delayed loading, which the view observes through getCombinedLoadingFlow.
                    setContentType(PlayerOverlay.GUILD_EARLY_ACCESS)
                    guildEarlyAccessDebouncer.startDelayedLoading()
                }
            }
        }
    }

    private fun loadPifAttribution(): Job {
        return viewModelScope.launch(ioExceptionContext) {
            // Without a guid for the current video there is nothing to look up, so the coroutine
            // ends without changing any state.
            val guid = _telveViaStatus.value?.videoContent?.guid ?: return@launch

            val attribution = pifAttributionToastUseCase.getPifAttribution(guid, theaterSlug, contentType)

            _attributionInfo.update { attribution }

            if (attribution !== emptyAttributionInfo()) {
                // Shows the PIF overlay and starts the delayed loading exposed by
                // getCombinedPifLoadingFlow.
                setContentType(PlayerOverlay.PIF_ATTRIBUTION)
                pifAttributionDebouncer.startDelayedLoading()
            }
        }
    }

    fun observeWatchPosition() {
        val playerDispatcher = CoroutineScope(Dispatchers.Main)
        // Calls stopObserving with a fresh Main-dispatcher scope and the same save routine used by
        // onSave, so any final position goes through upsertWatchPositionData.
        watchPositionData.stopObserving(playerDispatcher, ::upsertWatchPositionData)
    }

    fun loadTheater(theaterSlug: String): Job {
        return viewModelScope.launch(ioExceptionContext) {
            useCase.loadTheater(theaterSlug)
        }
    }

    // Handle Video Lifecycle call from Player
    fun updateVideoLifecycle(newValue: VideoLifecycle) {
        // Reads the current lifecycle and writes the chosen one in a single store update.
        videoPlayerStateStore.updateState { currentState ->
            val lifecycle1 = currentState.lifecycle

            val nextLifecycle = currentState.lifecycle
            val updatedLifecycle = when (newValue) {
                is VideoLifecycle.Start -> {
                    // Re-entering Start while already in Start(true) briefly flashes the merch
                    // loading flag.
                    if (lifecycle1 == VideoLifecycle.Start(true)) {
                        flashVideoMerchLoading()
                    }
                    newValue
                }

                is VideoLifecycle.Middle -> {
                    // An existing Middle is kept unchanged. Otherwise a new Middle is built whose
                    // overview flag survives only if requested and not dismissed. For example, a
                    // current End with Middle(true, true) under UserDismissed becomes
                    // Middle(false, true).
                    nextLifecycle as? VideoLifecycle.Middle ?: VideoLifecycle.Middle(
                        hasAssetOverview = if (newValue.hasAssetOverview && telveViaStatus() != EndOfAssetStatus.UserDismissed)
                            true
                        else
                            false,
                        hasStickyCtas = newValue.hasStickyCtas
                    )

                }

                else -> {
                    newValue
                }
            }

            currentState.copy(lifecycle = logLifecycle(updatedLifecycle))
        }
    }

    // Saves the watch position and updates the current watchable
    private suspend fun upsertWatchPositionData(time: WatchPositionData) {
        // Every position is saved; the watchable update that follows applies to episodes only.
        useCase.upsertWatchPosition(time)

        if (contentType != EventType.Episode) {
            return
        }

        val position = time.position

        // Stops when no current item exists, because there is nothing to update.
        val currentWatchable = playerState
            .currentItemFlow
            .value ?: return

        val watchable = currentWatchable.copy(shortDescription = time.shortDescription)
        // Captions parsed as an int take priority, then credits minus 1, then -1. For example,
        // credits 600 with no captions gives 599, and with -1 any non-negative position passes the
        // check.
        val captionStarts = watchable.source?.captions?.toIntOrNull()
            ?: watchable.source?.credits?.minus(1)
            ?: -1

        val playNext = playerState.nextItem

        // With position 610 against 599 and a next item present, the next item is saved as the
        // watchable; otherwise the current item is saved with the new short description.
        val shouldPlayNext = position >= captionStarts && playNext != null
        val data = if (shouldPlayNext) playNext!! else watchable

        useCase.updateWatchable(data)
    }

    fun resetTelveViaStatus() {
        // Marks the asset as dismissed and hides both the overview and the CTAs in a single
        // update.
        videoPlayerStateStore.updateState {
            it.copy(
                telveViaStatus = logTelveViaStatus(EndOfAssetStatus.UserDismissed),
                lifecycle = logLifecycle(VideoLifecycle.Middle(hasAssetOverview = false, hasStickyCtas = false)),
            )
        }
    }

    fun cancelUseCase() {
        useCase.cancel()
    }

    /**
     * Sets the flag to true for 100 ms, then back to false, so collectors see a short pulse.
     */
    fun flashVideoMerchLoading(): Job {
        return viewModelScope.launch {
            _videoMerchLoading.value =  true
            delay(100L)
            _videoMerchLoading.value = false
        }
    }

    fun getPifAttributionDelay(): Int {
        // Getting the delay for the post-roll PIF attribution
        return pifAttributionDelaySeconds
    }

    fun createBitmapLoader(): KSuspendFunction2<String, Boolean, Bitmap?> {
        // Returns a reference to the QR code manager's toBitmap for the view to call later.
        return qrCodeManager::toBitmap
    }

    fun isPifEnabled(): Boolean {
        return isPifFeatureOn

    }

    // This function determines if video merch overlays are enabled and returns a boolean indicating the result
    fun isVideoMerchOverlayEnabled(): Boolean {
        // The feature is read on every call, and only Episode content can enable the overlay.
        return if (contentType == EventType.Episode) {
            return experiment.getFeature(FeatureFlag.FEATURE_VIDEO_MERCH_OVERLAY.value).enabled
        } else {
            false
        }
    }

    fun getStateFlow(): StateFlow<VideoPlayerConfig?> {
        return telveViaStatus
    }

    fun getVideoMerchLoadingState(): StateFlow<Boolean> {
        return videoMerchLoading
    }

    fun getCombinedLoadingFlow(): StateFlow<Boolean> {
        return guildEarlyAccessTimerComplete
    }

    fun getCombinedPifLoadingFlow(): StateFlow<Boolean> {
        return pifAttributionTimerComplete
    }

    fun getContentType(): StateFlow<PlayerOverlay> {
        return contentType1
    }

    fun getAttributionInfo(): StateFlow<AttributionInfo> {
        return attributionInfo
    }

    /**
     * Returns the live manager, not a copy, so callers share its state with this ViewModel.
     */
    fun getPlayerState(): PlaylistManager {
        return playerState
    }

    /**
     * Load a playlist
     * @param playlistStartGuid id of the item the playlist starts at
     */
     fun playPlaylist(
        playlistStartGuid: String,
        newContentType: EventType,
        newTheaterSlug: String,
        isSubscribedPlaylist: Boolean,
        autoplay: Boolean,
        onPlaylistFinished: () -> Unit,
    ) {
        // A loaded playlist makes this call a no-op, so the callback, slug and content type from
        // the first call stay in place.
        if (getPlayerState().isPlaylistLoaded()) {
            return
        }

        // collectLatest cancels the inner item collection whenever the bundle emits again. The
        // callback, content type, slug and playlist are then reassigned from the new collection.
        viewModelScope.launch(ioExceptionContext) {
            projectBundleUseCase.execute(
                theaterSlug = newTheaterSlug,
                dynamicAdInsertion = isDynamicAdInsertionFeatureOn,
                placeholderEpisodes = isPlaceholderEpisodesFeatureOn,
                showPresale = experiment.isEnabled(FeatureFlag.FEATURE_PRESALE.value),
                showSubscriberOnly = true,
                isForMoreContent = false,
                fetchPolicy = if (isSubscribedPlaylist) FetchPolicy.NetworkFirst else FetchPolicy.CacheFirst,
            ).collectLatest { collection ->
                playlistFinishedCallback = onPlaylistFinished
                this@VideoPlayerViewModel.contentType = newContentType
                this@VideoPlayerViewModel.theaterSlug = newTheaterSlug
                playerState.loadPlaylist(collection, playlistStartGuid, newContentType)

                // Runs for each non-null current item, including items reached later through
                // playNext.
                playerState.currentItemFlow.filterNotNull().collect { item ->
                    isVisible = item.isEarlyAccess
                    playlistStarted = false

                    // Series episodes get a header built from the season they belong to
                    val seasonHeader = collection.project?.seasons
                        ?.firstOrNull { season -> season.episodes.any { episode -> episode?.guid == item.guid } }
                        ?.name
                        ?.let { seasonName ->
                            if (collection.project?.metadata?.projectType == ProjectType.Series) {
                                // A season named bonus gets the localized extras header. Other
                                // series seasons join name and episode number, for example Season
                                // 2 with episode 5 gives "Season 2 5", and non-series projects get
                                // null.
                                if (seasonName == "bonus") {
                                    stringResource.getString(StringIds.player_header_extras)
                                } else {
                                    "$seasonName ${item.episodeNumber}"
                                }
                            } else {
                                null
                            }
                        }

                    val video = VideoContentFactory.create(
                        item.copy(shortDescription = seasonHeader),
                        collection.project?.metadata?.title,
                        collection.project?.metadata?.posterUrl,
                        collection.project?.metadata?.projectType,
                        autoplay,
                    )

                    // Completes observation of the previous video before the next one is
                    // published.
                    if (_telveViaStatus.value != null) {
                        watchPositionData.complete()
                    }

                    // Resets the status to NoData so that onComplete can auto-advance after this
                    // item.
                    setTelveViaStatus(EndOfAssetStatus.NoData)
                    setAssetValue(video)
                }
            }
        }
    }


    companion object {
        private val logger = LoggerFactory.create("VideoPlayerAndroidViewModel")

        /**
         * Both helpers return their argument unchanged, so they can wrap values inside copy calls
         * while logging each transition.
         */
        private fun logTelveViaStatus(status: EndOfAssetStatus): EndOfAssetStatus {
            logger.debug { "New telveViaStatus: $status" }
            return status
        }

        private fun logLifecycle(lifecycle: VideoLifecycle): VideoLifecycle {
            logger.debug {
                "New lifecycle: ${lifecycle::class.simpleName}, hasAssetOverview: ${lifecycle.hasAssetOverview}" +
                    ", hasStickyCtas: ${lifecycle.hasStickyCtas}"
            }
            return lifecycle
        }
    }
}
