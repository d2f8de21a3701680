/*
 * Backs a home screen built from dynamic rows. A subclass turns its state into a SolleVik through
 * mapToSolleVik, and collectState turns every new value of state into the scaffold rows published
 * on sections. Clicks on rows, CTAs, the carousel and episode cards all funnel into onItemAction,
 * which picks a navigation target from the CTA's destination type. Most branches clear the loading
 * overlay before navigating. initEpisodeHandling hands episodeViewModel the refresh and click
 * callbacks. The video carousel shares this class's focus controller, overlay flow and loading
 * flow.
 */
package sollevik

import android.graphics.Bitmap
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.billing.ServiceHandle
import app.cache.FetchPolicy
import config.FeatureFlag
import app.constants.RemoteControlTarget
import app.discovery.rows.DynamicRowData
import me.BannerRow
import me.DynamicContinueWatchingRow
import app.dpad.DefaultDpadFocusController
import app.dpad.DpadFocusController
import app.dynamic.DynamicUseCase
import app.guild.access.EpisodeViewModel
import app.guild.access.WatchableParams
import app.keys.KeyEventDispatcher
import app.model.Cta
import app.model.EventType
import app.model.Livestream
import app.model.Season
import app.model.Watchable
import app.model.firstPlayableEpisode
import app.navigation.HomeDestination as Destination
import app.nav.NavArg
import app.navigation.NavigationUseCase
import app.project.bundle.ProjectBundleUseCase
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.resources2.StringIds
import app.prefs.KeyValueStorage
import app.telemetry.CoroutineExceptionHandlers
import app.ui.herocarousel.VideoCarouselController
import app.util.currentTimeZoneName
import app.util.toHourMinute
import app.util.toShortDate
import di.Experiment
import discovery.photonrows.PhotonCollectionsRow
import discovery.photonrows.PhotonLivestreamsRow
import discovery.photonrows.PhotonProjectsRow
import dynamicui.DynamicCTA
import dynamicui.DynamicRowType
import dynamicui.SolleVik
import dynamicui.dynamicCTA
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import rows.StoriesRow
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRowState
import kotlin.reflect.KSuspendFunction2

/**
 * Generic over the screen state S, which only the subclass interprets through mapToSolleVik.
 * lannoRenControllerKey is used three ways: as the focus controller key, as the carousel key, and
 * as the prefix of the remote-control handler keys that clearRemoteControlHandlers removes.
 */
abstract class HomeViewModel<S>(
    initialState: S,
    handle: SavedStateHandle,
    private val dynamicUseCase: DynamicUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val stringResource: StringProvider,
    private val navigationUseCase: NavigationUseCase,
    private val qrCodeManager: QrCodeManager,
    storage: KeyValueStorage,
    private val iapManager: ServiceHandle,
    private val projectBundleUseCase: ProjectBundleUseCase,
    val lannoRenControllerKey: String,
    private val accountUseCase: SessionController,
    private val remoteControlEventDispatcher: KeyEventDispatcher,
    experiment: Experiment
) : ViewModel() {
    /**
     * Built from lannoRenControllerKey and the SavedStateHandle, and the same instance is passed
     * to the video carousel, so both work on one focus state.
     */
    val focusController: DpadFocusController = DefaultDpadFocusController(lannoRenControllerKey, handle)
    val episodeViewModel = EpisodeViewModel()
    /**
     * Single source of the screen state. update and mutableState write it, and collectState turns
     * each value into sections.
     */
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state
    /**
     * Stays empty until collectState has run and the state has produced its first build.
     */
    private val _sections = MutableStateFlow<ImmutableList<LannoRenScaffoldRow>>(persistentListOf())
    val sections: StateFlow<ImmutableList<LannoRenScaffoldRow>> = _sections
    /**
     * Exposed mutable; the read-only view loading is what the video carousel receives.
     */
    val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing
    /**
     * One instance is passed to every DynamicContinueWatchingRow that buildSections creates, so
     * rebuilt rows keep sharing the same scroll state.
     */
    private var continueWatchingRowState = LannoRenScrollableRowState()

    /**
     * Computed once, on first read, with the width capped at 1920; later reads return the same
     * string.
     */
    val backgroundUrl: String by lazy {
        assetConfigUseCase.assetUrl(AssetKey.DISCOVER_V4_BACKGROUND_V2, SizeLimit.Width(1920), true)
    }

    val topGradientUrl: String by lazy {
        assetConfigUseCase.assetUrl(AssetKey.DISCOVER_TOP_GRADIENT, SizeLimit.Width(1920), true)
    }

    /**
     * isGuildMember reads the current value of this flow, so placeholder labels follow the
     * signed-in user at the time they are built.
     */
    val user = accountUseCase.user
    private val _selectedWatchable = MutableStateFlow<Watchable?>(null)
    val selectedWatchable: StateFlow<Watchable?> = _selectedWatchable

    /**
     * Every flag is read once, at construction, so a change to the experiment afterwards does not
     * reach this instance.
     */
    val features = ExperimentFlags(
        watchCounter = experiment.isEnabled(FeatureFlag.FEATURE_VIEW_COUNTER.key),
        dai = experiment.isEnabled(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.key),
        placeholderEpisodes = experiment.isEnabled(FeatureFlag.FEATURE_PLACEHOLDER_EPISODES.key),
        pif = experiment.isEnabled(FeatureFlag.FEATURE_PIF.key),
        presale = experiment.isEnabled(FeatureFlag.FEATURE_PRESALE.key)
    )

    /**
     * Every click path ends here. It dispatches on item.type, and all branches except Cta and the
     * Player branch without checked access clear the overlay before navigating.
     */
    val onItemAction: (DynamicCTA) -> Unit = { item ->
        when (val destination = item.type) {
            // A Cta destination with no cta attached does nothing.
            Destination.Cta -> {
                val cta = item.cta
                if (cta != null) {
                    onCtaClick(cta)
                }
            }

            Destination.Project -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateToProject(item.link, item.project)
            }

            // With access already checked, it records watch history and navigates at once.
            // Otherwise episodeViewModel shows progress and runs watchNow on an Episode built from
            // playlistStartGuid.
            Destination.Player -> {
                if (item.hasAccessChecked) {
                    val type = EventType.Episode
                    // recordWatchable launches its own coroutine, so navigation does not wait for
                    // the history write.
                    recordWatchable(item.project, type)
                    _loadingOverlay.value = false
                    navigationUseCase.navigateWithParams(
                        item.link,
                        destination,
                        mapOf(
                            NavArg.TheaterId to item.project,
                            NavArg.ContentType to type.toString(),
                            NavArg.PlaylistStartGuid to (item.playlistStartGuid ?: ""),
                            NavArg.Guid to item.guid,
                            NavArg.StartFromLive to item.startFromLive.toString(),
                            NavArg.PlayFromBeginning to item.playFromBeginning.toString()
                        )
                    )
                } else {
                    // Without checked access no navigation happens here, and the overlay is left
                    // as it is.
                    val episodeViewModel = episodeViewModel
                    episodeViewModel.showProgress()
                    episodeViewModel.watchNow(
                        Watchable(
                            type = EventType.Episode,
                            guid = item.playlistStartGuid,
                            projectSlug = item.project,
                            metadata = null
                        ),
                        WatchableParams(startFromBeginning = item.startFromLive)
                    )
                }
            }

            // Live events are passed as the Livestream.Live content type and do not record watch
            // history.
            Destination.LiveEvent -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithParams(
                    item.link,
                    destination,
                    mapOf(
                        NavArg.TheaterId to item.project,
                        NavArg.ContentType to EventType.Livestream.Live.toString(),
                        NavArg.PlaylistStartGuid to (item.playlistStartGuid ?: "")
                    )
                )
            }

            // A null playlistStartGuid is passed as an empty string, as in the other branches.
            Destination.Livestream -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateToLivestream(item.link, item.project, item.playlistStartGuid ?: "")
            }

            Destination.Collection -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithParams(
                    item.link,
                    destination,
                    mapOf(NavArg.TheaterId to item.project)
                )
            }

            Destination.Search -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithoutParams(item.link)
            }

            Destination.Browse -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithParams(item.link, destination)
            }

            Destination.Episode -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithParams(
                    item.link,
                    destination,
                    mapOf(
                        NavArg.TheaterId to item.project,
                        NavArg.ContentType to EventType.Episode.toString(),
                        NavArg.PlaylistStartGuid to (item.playlistStartGuid ?: ""),
                        NavArg.Guid to item.guid
                    )
                )
            }

            // The return route is always the Project route. The label falls back to the pif_cta
            // string when item.ctaLabel is null.
            Destination.Pif -> {
                _loadingOverlay.value = false
                navigationUseCase.navigateWithParams(
                    item.link,
                    Destination.Pif,
                    mapOf(
                        NavArg.ReturnRoute to Destination.Project.route,
                        NavArg.TheaterId to item.project,
                        NavArg.CtaLabel to (item.ctaLabel ?: stringResource.getString(StringIds.pif_cta))
                    )
                )
            }
        }
    }

    /**
     * The bundle path runs only for "guild-upsell" CTAs that have a slug, and only while
     * iapManager is enabled. Every other CTA, including an upsell while billing is off, goes to
     * episodeViewModel.handleCta.
     */
    val onCtaClick: (Cta) -> Unit = { cta ->
        val episodeViewModel = episodeViewModel
        if (cta.contentType == "guild-upsell" && cta.projectSlug != null && iapManager.isEnabled) {
            episodeViewModel.showProgress()
            // The load runs off the main thread under the IO exception handler, while the progress
            // shown above stays until the first bundle arrives.
            viewModelScope.launch(CoroutineExceptionHandlers.io()) {
                // CacheFirst means a cached bundle can answer before the network.
                val bundles = projectBundleUseCase.getProjectBundle(
                    slug = cta.projectSlug!!,
                    includeSeasons = true,
                    includeEpisodes = true,
                    fetchPolicy = FetchPolicy.CacheFirst
                )
                // Each emission of the bundle flow hides progress and calls onItemAction once, so
                // a flow that emits twice navigates twice.
                bundles.collect { bundle ->
                    withContext(Dispatchers.Main) {
                        episodeViewModel.hideProgress()
                        val slug = cta.projectSlug!!
                        // The guid is null when the bundle has no season, the season has no
                        // episodes, or firstPlayableEpisode finds none.
                        val guid = bundle.season?.episodes?.firstPlayableEpisode()?.guid
                        val contentType = cta.contentType!!
                        onItemAction(DynamicCTA(slug, guid, contentType, cta.id))
                    }
                }
            }
        } else {
            episodeViewModel.handleCta(cta)
        }
    }

    /**
     * The adapters from here to onProjectClick turn card clicks into a DynamicCTA for
     * onItemAction. A null slug becomes an empty string, and the content type is a fixed literal:
     * "livestream", "guild-upsell" or "project".
     */
    private val onWatchableClick: (Watchable, WatchableParams) -> Unit = { watchable, params ->
        onItemAction(watchable.dynamicCTA(params))
    }

    private val onLivestreamClick: (Livestream) -> Unit = { livestream ->
        onItemAction(DynamicCTA(livestream.slug ?: "", livestream.guid, "livestream"))
    }

    private val onUpsellClick: (Watchable, String) -> Unit = { watchable, utmMedium ->
        onItemAction(DynamicCTA(watchable.projectSlug ?: "", watchable.guid, "guild-upsell", utmMedium))
    }

    private val onProjectClick: (String, String) -> Unit = { slug, utmMedium ->
        onItemAction(DynamicCTA(slug, null, "project", utmMedium))
    }

    // Builds the call to action shown for an episode that is not released yet.
    private val placeholderCta: (Watchable) -> Cta = { watchable ->
        val label = watchable.releaseSchedule?.availableDateFor(isGuildMember())?.let { date ->
            stringResource.getFormattedString(
                StringIds.placeholder_episode_watch_episode_on,
                watchable.title ?: "",
                date.toShortDate(),
                date.toHourMinute(),
                currentTimeZoneName()
            )
        } ?: stringResource.getFormattedString(
            StringIds.placeholder_episode_coming_soon_on_angel,
            watchable.title ?: ""
        )
        Cta(id = watchable.id ?: "", title = label, projectSlug = watchable.projectSlug ?: "")
    }

    /**
     * Declared after the lambdas that write it. Those lambdas only run after construction, when it
     * is already set. It turns true in buildSections when a carousel row is present and false on
     * navigation or onDismissLoading.
     */
    private val _loadingOverlay = MutableStateFlow(false)
    /**
     * onRefresh only moves focus to this requester; it reloads no data.
     */
    val pullRefresh = FocusRequester()

    val onRefresh: () -> Unit = {
        pullRefresh.requestFocus()
    }

    val onDismissLoading: () -> Unit = {
        _loadingOverlay.value = false
    }

    /**
     * Has to stay below every lambda and flow it receives, since property initializers run in
     * declaration order.
     */
    val videoCarouselController = VideoCarouselController(
        handle,
        focusController,
        onItemAction,
        onCtaClick,
        onDismissLoading,
        onProjectClick,
        onRefresh,
        stringResource,
        storage,
        _loadingOverlay,
        loading,
        lannoRenControllerKey
    )

    /**
     * The getter builds a new function reference on every read.
     */
    val bitmapLoader: KSuspendFunction2<String, Boolean, Any?>
        get() = qrCodeManager::toBitmap

    /**
     * False when no user is signed in, so placeholders then use the non-member release date.
     */
    private fun isGuildMember(): Boolean {
        val value = accountUseCase.user.value
        return value != null && value.isGuildMember
    }

    /**
     * Returns null when the row data has no banner; buildSections then leaves the row out.
     */
    fun bannerRow(rowData: DynamicRowData): LannoRenScaffoldRow? {
        val banner = rowData.banner
        return if (banner != null) BannerRow(banner, rowData.items, onItemAction) else null
    }

    /**
     * Maps each SolleVik row to a scaffold row by uiType, dropping rows that cannot be built. For
     * example, a COLLECTION with zero items or a BANNER without a banner adds nothing, so sections
     * can be shorter than the SolleVik rows.
     */
    fun buildSections(state: S): ImmutableList<LannoRenScaffoldRow> {
        // Rows keep the order of mapToSolleVik's rows.
        val rows = buildList<LannoRenScaffoldRow> {
            // The row key is ignored; only the order of iteration decides the order of rows.
            for ((_, model) in mapToSolleVik(state).rows) {
                when (model.uiType) {
                    DynamicRowType.VIDEO_CAROUSEL -> {
                        // A side effect of the build: any carousel row in the state turns the
                        // loading overlay on.
                        _loadingOverlay.value = true
                        add(videoCarouselController.carouselRow(model.rowData.carouselItems))
                    }

                    DynamicRowType.BANNER -> {
                        val row = bannerRow(model.rowData)
                        if (row != null) {
                            add(row)
                        }
                    }

                    DynamicRowType.PROJECTS -> {
                        add(PhotonProjectsRow(model.rowData.title, model.rowData.items, onItemAction))
                    }

                    DynamicRowType.COLLECTION -> {
                        if (model.rowData.items.isNotEmpty()) {
                            add(PhotonCollectionsRow(model.rowData.title, model.rowData.items, onItemAction))
                        }
                    }

                    DynamicRowType.LIVESTREAMS -> {
                        add(
                            PhotonLivestreamsRow(
                                model.rowData.id,
                                model.rowData.title,
                                model.rowData.livestreams,
                                model.rowData.items,
                                onItemAction
                            )
                        )
                    }

                    DynamicRowType.CONTINUE_WATCHING -> {
                        add(
                            DynamicContinueWatchingRow(
                                model.rowData.title,
                                Season(name = model.rowData.title, events = model.rowData.watchables),
                                { watchable ->
                                    recordWatchable(watchable.contentSlug ?: "", watchable.type)
                                    _loadingOverlay.value = false
                                    navigationUseCase.navigateToWatchable(
                                        projectSlug = watchable.projectSlug ?: "",
                                        guid = watchable.guid ?: "",
                                        type = watchable.type
                                    )
                                },
                                continueWatchingRowState,
                                model.rowData
                            )
                        )
                    }

                    DynamicRowType.STORIES -> {
                        add(
                            StoriesRow(model.rowData.title, model.rowData.watchables) { watchable ->
                                _loadingOverlay.value = false
                                // Stories navigate with watchable.id as the guid, where
                                // continue-watching uses watchable.guid.
                                navigationUseCase.navigateToWatchable(
                                    projectSlug = watchable.projectSlug ?: "",
                                    guid = watchable.id ?: "",
                                    type = watchable.type
                                )
                            }
                        )
                    }

                    else -> {
                        // Row types not listed above use the prebuilt row from the model, and are
                        // skipped when it is null.
                        val row = model.row
                        if (row != null) {
                            add(row)
                        }
                    }
                }
            }
        }
        // The immutable list lets sections consumers compare snapshots instead of watching a
        // changing list.
        return rows.toImmutableList()
    }

    /**
     * iapManager.isEnabled is read once, at the time of this call, not on every click.
     */
    fun initEpisodeHandling() {
        episodeViewModel.attach(
            viewModelScope + CoroutineExceptionHandlers.io(),
            ::refreshEpisode,
            onWatchableClick,
            onLivestreamClick,
            onUpsellClick,
            placeholderCta,
            iapManager.isEnabled
        )
    }

    /**
     * Each call starts another collector, so calling it twice builds the sections twice per state.
     * The Job returned lets the caller stop collecting.
     */
    fun collectState(): Job = viewModelScope.launch {
        state.collect {
            // StateFlow skips values equal to the previous one, so an unchanged state does not
            // rebuild.
            _sections.value = buildSections(it)
        }
    }

    // Reloads the episode and hands back the latest copy, or the original when none came back.
    private fun refreshEpisode(
        watchable: Watchable,
        params: WatchableParams,
        onRefreshed: (Watchable, WatchableParams) -> Unit
    ) {
        // Launched under the IO exception handler; errors from loadEpisode go there instead of to
        // the caller.
        viewModelScope.launch(CoroutineExceptionHandlers.io()) {
            val episodes = dynamicUseCase.loadEpisode(
                watchable.guid,
                features.watchCounter,
                features.placeholderEpisodes,
                watchable.programSlug ?: ""
            )
            // onRefreshed runs once per emission, on the main thread.
            episodes.collect { episode ->
                withContext(Dispatchers.Main) {
                    // Falls back to the watchable that was passed in when the load yields null.
                    // The params keep every field except mute, which is forced to true.
                    onRefreshed(episode ?: watchable, params.copy(mute = true))
                }
            }
        }
    }

    /**
     * Removes the season-picker and featured-carousel handlers registered under this screen's key
     * prefix; handlers of other screens keep working.
     */
    fun clearRemoteControlHandlers() {
        val dispatcher = remoteControlEventDispatcher
        dispatcher.removeHandler(lannoRenControllerKey + RemoteControlTarget.SEASON_PICKER.key)
        dispatcher.removeHandler(lannoRenControllerKey + RemoteControlTarget.FEATURED_CAROUSEL.key)
    }

    /**
     * Fire-and-forget: the caller never learns whether saving succeeded.
     */
    private fun recordWatchable(slug: String, type: EventType) {
        viewModelScope.launch(CoroutineExceptionHandlers.io()) {
            dynamicUseCase.saveWatchHistory(slug, type)
        }
    }

    /**
     * Called on every state change from buildSections, so it should be quick and free of side
     * effects.
     */
    abstract fun mapToSolleVik(state: S): SolleVik

    // The members that DynamicAndroidScreen reads, by the names it uses.
    val watchableHandler: EpisodeViewModel get() = episodeViewModel
    /**
     * The aliases from here to clearCarouselEvents expose existing members under other names; each
     * one returns or calls the same object or function.
     */
    val accountState get() = user
    val backgroundImageUrl: String get() = backgroundUrl
    val overlayImageUrl: String get() = topGradientUrl

    /** Makes the QR code of a CTA's sidebar. */
    val onCtaAction: suspend (String, Boolean) -> Bitmap get() = qrCodeManager::toBitmap

    fun collectScreenState() = collectState()

    fun observeWatchables() = initEpisodeHandling()

    fun clearCarouselEvents() = clearRemoteControlHandlers()

    // Members that TheaterViewModel uses
    val mutableState: MutableStateFlow<S> get() = _state

    /** The rows of [state], by key, in the order they are shown. */
    open fun updateState(state: S): app.dynamicui.DynamicRows = app.dynamicui.DynamicRows(emptyMap())

    // Members that DiscoveryViewModel uses
    /** The base under the names the Discover view model passes its parts by. */
    constructor(
        initialState: S,
        handle: SavedStateHandle,
        dynamicUseCase: DynamicUseCase,
        assetConfigUseCase: AssetConfigUseCase,
        navigationUseCase: NavigationUseCase,
        qrCodeManager: QrCodeManager,
        stringProvider: StringProvider,
        storage: KeyValueStorage,
        iapManager: ServiceHandle,
        projectBundleUseCase: ProjectBundleUseCase,
        sectionKey: String,
        accountUseCase: SessionController,
        remoteControlEventDispatcher: KeyEventDispatcher,
        experiment: Experiment
    ) : this(
        initialState, handle, dynamicUseCase, assetConfigUseCase, stringProvider, navigationUseCase, qrCodeManager,
        storage, iapManager, projectBundleUseCase, sectionKey, accountUseCase, remoteControlEventDispatcher, experiment
    )

    /** Replaces the state with [transform] of it. */
    fun update(transform: S.() -> S) {
        // transform receives the current state as its receiver, and the new value reaches
        // collectState, which rebuilds sections if it differs.
        _state.value = _state.value.transform()
    }

    /** The rows of [input], a state of this view model; by default mapToSolleVik's. */
    @Suppress("UNCHECKED_CAST")
    open fun mapToSectionSource(input: Any): SolleVik = mapToSolleVik(input as S)
}
