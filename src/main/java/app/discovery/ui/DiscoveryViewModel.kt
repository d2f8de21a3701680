/*
 * Keeps a Discover screen state up to date and turns it into typed rows for the base home view
 * model. Three long-running coroutines feed the state: project data from the project query, a
 * ranked livestream row, and a per-project livestream map kept in step with the playback
 * controller's status flow. buildState reads the current state and builds one row per section key
 * through buildDiscoverySections, then tags each row with a UI type in mapSectionType. The project
 * refresh keeps the existing livestream row. Because of that, the project load and the livestream
 * feed may finish in either order without one wiping the other's data.
 */
package app.discovery.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.auth4.AuthStateManager
import app.billing.ServiceHandle
import app.discovery.rows.*
import app.dynamic.DynamicUseCase
import sollevik.HomeViewModel
import app.dynamicui.*
import app.experiments.EarlyAccessFederationRail
import app.keys.KeyEventDispatcher
import app.livestream.countdown.PlaybackController
import app.livestreams.LivestreamUseCase
import app.mapper.toBanner
import app.mapper.toProjectModel
import app.model.*
import app.nav.NavSource
import app.navigation.NavigationUseCase
import app.prefs.KeyValueStorage
import app.project.bundle.ProjectBundleUseCase
import app.projects2.ProjectQuery
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.resources2.StringIds
import app.scheduling.RequestHandler
import app.scheduling.TermsAndConditionsModel
import app.scheduling.mainScheduler
import app.scheduling.observeTermsAcceptance
import app.telemetry.CoroutineExceptionHandlers
import lannoren.LannoRenScrollableRowState
import app.util.filterNonNullValues
import app.util.toEpochSeconds
import app.util.wrapAsList
import config.FeatureFlag
import config.value
import dynamicui.toRowModel
import kotlinx.coroutines.flow.MutableStateFlow
import config.HomeSection
import config.NavigationTab
import di.Experiment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Builds the rows of the Discover home screen from projects, livestreams and continue-watching data.
 */
class DiscoveryViewModel(
    handle: SavedStateHandle,
    private val discoveryUseCase: ProjectQuery,
    private val livestreamUseCase: LivestreamUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val observer: PlaybackController,
    private val stringResource: StringProvider,
    private val termsAndConditionsUseCase: RequestHandler,
    private val experimentEarlyAccessFederationRail: EarlyAccessFederationRail,
    private val authStateManager: AuthStateManager,
    private val experiment: Experiment,
    storage: KeyValueStorage,
    dynamicUseCase: DynamicUseCase,
    navigationUseCase: NavigationUseCase,
    qrCodeManager: QrCodeManager,
    iapManager: ServiceHandle,
    projectBundleUseCase: ProjectBundleUseCase,
    accountUseCase: SessionController,
    remoteControlEventDispatcher: KeyEventDispatcher
) : HomeViewModel<DiscoveryUiState>(
    initialState = DiscoveryUiState(),
    handle = handle,
    dynamicUseCase = dynamicUseCase,
    assetConfigUseCase = assetConfigUseCase,
    navigationUseCase = navigationUseCase,
    qrCodeManager = qrCodeManager,
    stringProvider = stringResource,
    storage = storage,
    iapManager = iapManager,
    projectBundleUseCase = projectBundleUseCase,
    sectionKey = NavigationTab.DISCOVER.value,
    accountUseCase = accountUseCase,
    remoteControlEventDispatcher = remoteControlEventDispatcher,
    experiment = experiment
) {
    /**
     * resetCache swaps this for a fresh instance rather than clearing it in place.
     */
    private var cache = LannoRenScrollableRowState()
    init {
        // Started at construction, so the project-to-livestream map follows playback status before
        // any loader is called.
        viewModelScope.launch(context = CoroutineExceptionHandlers.ioExceptionContext) {
            updateSections()
        }
    }

    /**
     * Returns the Job so the caller can cancel the feed; each call starts another independent
     * collector.
     */
    fun loadDiscoveryFeed(): Job {
        return viewModelScope.launch(context = CoroutineExceptionHandlers.ioExceptionContext) {
            // transformLatest registers every livestream in a new list with the playback
            // controller and then mirrors its status map. A newer list cancels the previous
            // emitAll, so only the latest list's registration drives the row.
            livestreamUseCase.observeLivestreams().transformLatest {
                observer.addItems(*it.toTypedArray())
                emitAll(observer.status)
            }.collectLatest { livestreams ->
                update {
                    // The two sorts are stable, so live streams come first, and each group stays
                    // in descending start time. Example: A live at 100, B not live at 200, C live
                    // at 50 sort first to B, A, C, then to A, C, B. Null start times go last, and
                    // at most 11 entries are kept.
                    copy(
                        livestreamsRowData = livestreams.values
                            .sortedByDescending { it.startTime?.toEpochSeconds() }
                            .sortedByDescending {
                                it.broadcastStatus() == LivestreamStatus.LIVE
                            }
                            .take(11)
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the terms feature flag is on. When it is on, the collection runs in a
     * separate coroutine, so this returns without waiting for any emission.
     */
    suspend fun requestTermsIfNeeded() {
        if(experiment.isEnabled(FeatureFlag.FEATURE_TERMS_AND_CONDITIONS.value)){
            viewModelScope.launch {
                // Each emission refreshes watchableHandler and sets loading to the negation of the
                // emitted value. For example, an emitted true turns loading off.
                termsAndConditionsUseCase.mainScheduler.collect {
                    watchableHandler.refresh()
                    // loading is the base's mutable _loading
                    loading as MutableStateFlow<Boolean>
                    loading.value = !it
                }
            }
        }
    }
    /**
     * Collects with collectLatest, so a new emission from the project query replaces the state
     * even if the previous update has not been followed by another.
     */
    suspend fun loadDiscoverySections(): Job {
        return viewModelScope.launch(context = CoroutineExceptionHandlers.ioExceptionContext) {
            discoveryUseCase.getProject().collectLatest { discoveryUiState ->

                // refreshing is the base's mutable _refreshing
                refreshing as MutableStateFlow<Boolean>
                refreshing.value = true
                update {
                    // The whole state comes from the query, but livestreamsRowData is read from
                    // the current state inside update. This keeps the row built by
                    // loadDiscoveryFeed.
                    discoveryUiState.copy(
                        livestreamsRowData = livestreamsRowData
                    )
                }
            }
        }
    }

    /**
     * Only the row cache is reset; the UI state and running collectors are untouched.
     */
    fun resetCache() {
        cache = LannoRenScrollableRowState()
    }

    /**
     * Suspends for as long as the playback status flow keeps emitting. Each status map rebuilds
     * projectsLivestreams from the projects currently in state.
     */
    suspend fun updateSections() {
        observer.status.collect { livestreamMap ->
            update {
                // Projects with no current livestream are skipped. For the rest, the entry in the
                // status map with the same id wins over the project's own copy.
                val livestreams = projects.values.mapNotNull { project ->
                    project.currentLivestream?.let { current ->
                        (livestreamMap.values.firstOrNull {
                            it.id == current.id
                        }) ?: current.also {
                            // A project's livestream missing from the status map is handed to the
                            // controller. The project's copy is used for this round until a later
                            // status map includes it.
                            observer.addItems(current)
                        }
                    }
                }
                // Livestreams without a project slug are left out of the map
                copy(projectsLivestreams = livestreams.fold(emptyMap()) { acc, livestream ->
                    livestream.projectSlug?.let { acc + (it to livestream) } ?: acc
                })
            }
        }
    }

    /**
     * Checks run in order, so the fixed section keys win over the carousel check, and the carousel
     * check wins over the banner prefix. For example, a banner-prefixed key with an empty carousel
     * becomes BANNER. An early-access row with no carousel falls through to COLLECTION, and the
     * upcoming key shares the PROJECTS type.
     */
    private fun mapSectionType(key: String, row: DynamicRowData): UiType =
        when {
            key == HomeSection.CONTINUE_WATCHING.value -> UiType.CONTINUE_WATCHING
            key == HomeSection.PROJECTS.value -> UiType.PROJECTS
            key == HomeSection.UPCOMING.value -> UiType.PROJECTS
            key == HomeSection.LIVESTREAMS.value -> UiType.LIVESTREAMS
            row.carouselData.isNotEmpty() -> UiType.VIDEO_CAROUSEL
            key.startsWith(HomeSection.BANNER_PREFIX.value) -> UiType.BANNER
            else -> UiType.COLLECTION
        }
    /**
     * The input is cast to DiscoveryUiState, so any other type throws ClassCastException.
     */
    override fun mapToSectionSource(input: Any): SectionSource = buildState(input as DiscoveryUiState)

    /**
     * Delegates to mapToSectionSource, so both base entry points produce the same rows.
     */
    override fun mapToSolleVik(state: DiscoveryUiState): SectionSource = mapToSectionSource(state)


    /**
     * Clears loading and resets watchableHandler before asking the terms handler to handle the
     * request.
     */
    fun refreshDiscovery() {
        viewModelScope.launch(context = CoroutineExceptionHandlers.ioExceptionContext) {
            loading as MutableStateFlow<Boolean>
            loading.value = false
            watchableHandler.reset()
            termsAndConditionsUseCase.handle()
        }
    }
    private fun buildDiscoverySections(state: DiscoveryUiState): Map<String, DynamicRowData> {
        // A project counts as upcoming only when the state has an upcoming section and the
        // project's phases have no distribution item. Without an upcoming section, every project
        // lands in activeProjects.
        val (upcomingProjects, activeProjects) = state.projects.values.partition { project ->
            state.sectionData.containsKey(HomeSection.UPCOMING.value) &&
                    !project.phases.hasDistributionItem()
        }

        // Projects without a slug are dropped here and in the other project-based tile lists,
        // which is why the later non-null assertion on slug holds.
        val angelOriginalsTiles = activeProjects
            .filter { it.slug != null }
            .map { project ->
                val slug = project.slug!!
                TileData(
                    imageUrl = state.posterUrls[slug].orEmpty(),
                    logoUrl = state.logoUrls[slug].orEmpty(),
                    name = project.name.orEmpty(),
                    projectType = project.projectType,
                    cta = DynamicCTA(
                        projectSlug = slug,
                        navSource = NavSource.DiscoveryProject,
                        analyticsAction = "discovery-project-in-distribution"
                    )
                )
            }

        val upcomingProjectTiles = upcomingProjects
            .filter { it.slug != null }
            .map { project ->
                val slug = project.slug!!
                TileData(
                    imageUrl = state.posterUrls[slug].orEmpty(),
                    logoUrl = state.logoUrls[slug].orEmpty(),
                    name = project.name.orEmpty(),
                    projectType = project.projectType,
                    cta = DynamicCTA(
                        projectSlug = slug,
                        navSource = NavSource.DiscoveryProject,
                        analyticsAction = "discovery-project-upcoming"
                    )
                )
            }

        // Only livestreams with a poster are shown, which keeps the poster assertion below from
        // failing.
        val livestreamTiles = state.livestreamsRowData
            .filter { it.posterUrl != null }
            .map { livestream ->
                val projectSlug = livestream.projectSlug.orEmpty()
                TileData(
                    imageUrl = livestream.posterUrl!!,
                    name = state.projects[projectSlug]?.name.orEmpty(),
                    projectType = ProjectType.Unknown,
                    title = livestream.title.orEmpty(),
                    status = livestream.broadcastStatus(),
                    time = livestream.startTime,
                    cta = DynamicCTA(
                        projectSlug = projectSlug,
                        contentId = livestream.id.toString(),
                        navSource = NavSource.DiscoveryLivestream,
                        analyticsAction = "discovery-livestream"
                    )
                )
            }

        // A project qualifies by having a phase equal to an enabled early-access distribution
        // phase, checked with contains. These tiles use tileImageUrls and carry no logo, unlike
        // the other project tiles.
        val earlyAccessTiles = state.projects.values
            .filter { it.phases.contains(Phase(PhaseType.DISTRIBUTION_EARLY_ACCESS, true)) }
            .filter { it.slug != null }
            .map { project ->
                val slug = project.slug!!
                TileData(
                    imageUrl = state.tileImageUrls[slug].orEmpty(),
                    name = project.name.orEmpty(),
                    projectType = project.projectType,
                    cta = DynamicCTA(
                        projectSlug = slug,
                        navSource = NavSource.DiscoveryProject,
                        analyticsAction = "discovery-early-access"
                    )
                )
            }

        // Row keys are the section keys unchanged, and sections that produce null are removed at
        // the end. As a result, every key in the result has a non-null row, while empty or
        // disabled sections vanish.
        return state.sectionData.mapValues { (key, rail) ->
            when (rail) {
                is CollectionRail -> {
                    DynamicRowData(
                        title = rail.title.orEmpty(),
                        rowItems = rail.items.map { item ->
                            val pType = state.projects[item.projectSlug]?.projectType ?: ProjectType.Unknown
                            item.toRowModel(pType)
                        }
                    )
                }
                is ElriNex -> {
                    DynamicRowData(
                        banner = rail.bannerMetadata?.toBanner(),
                        rowItems = rail.items.map { item ->
                            val pType = state.projects[item.projectSlug]?.projectType ?: ProjectType.Unknown
                            item.toRowModel(pType)
                        }
                    )
                }
                is FeaturedCarouselRail -> {
                    // Missing project metadata falls back to an empty ProjectMetadata, so every
                    // carousel item still maps.
                    val featuredItems = rail.items.map { item ->
                        val metadata = state.projects[item.projectSlug] ?: ProjectMetadata()
                        // find takes the first continue-watching entry for the project's slug if
                        // several exist.
                        val continueWatchingItem = state.continueWatching.find {
                            it.projectSlug == item.projectSlug
                        }
                        item.toProjectModel(
                            metadata,
                            continueWatchingItem = continueWatchingItem,
                            source = ProjectSource.DISCOVERY,
                        )
                    }

                    // An empty carousel is replaced by one placeholder slide with a fallback cover
                    // limited to 1920 width. The carousel row therefore always has data, and
                    // mapSectionType tags it VIDEO_CAROUSEL unless its key matches a fixed
                    // section.
                    DynamicRowData(
                        carouselData = featuredItems.ifEmpty {
                            wrapAsList(
                                CarouselData(
                                    headerBackgroundCover = assetConfigUseCase.url(
                                        key = AssetKey.DISCOVER_CAROUSEL_FALLBACK,
                                        sizeLimit = SizeLimit.LimitedWidth(1920)
                                    ),
                                    isLive = false,
                                    source = ProjectSource.DISCOVERY
                                )
                            )
                        }
                    )
                }
                is HydraRail -> when (key) {
                    // The row is built only when continue-watching data exists. The rail title,
                    // when set, overrides the localized default here and in the other fixed
                    // sections.
                    HomeSection.CONTINUE_WATCHING.value -> {
                        if(state.continueWatching.isNotEmpty()){
                            DynamicRowData(
                                title = rail.title
                                    ?: stringResource.getString(StringIds.discover_continue_watching),
                                rowItems = state.continueWatching.map { item ->
                                    val pType = state.projects[item.projectSlug]?.projectType ?: ProjectType.Unknown
                                    val projectName = state.projects[item.projectSlug]?.name.orEmpty()
                                    TileData(
                                        imageUrl = item.photonThumbnail.orEmpty(),
                                        title = item.title.orEmpty(),
                                        projectType = pType,
                                        name = projectName,
                                        cta = DynamicCTA(
                                            projectSlug = item.projectSlug.orEmpty(),
                                            contentId = item.guid.orEmpty(),
                                            type = item.type.toString(),
                                            analyticsAction = "discovery-continue-watching"
                                        )
                                    )
                                },
                                continueWatching = state.continueWatching
                            )
                        }else{null}
                    }

                    // The projects row shows the active projects from the partition, not the
                    // upcoming ones.
                    HomeSection.PROJECTS.value -> {
                        if(angelOriginalsTiles.isNotEmpty()){
                            DynamicRowData(
                                title = rail.title
                                    ?: stringResource.getString(StringIds.discover_section_angel_originals),
                                rowItems = angelOriginalsTiles
                            )
                        }else{
                            null
                        }
                    }

                    // Upcoming tiles can only be non-empty when the state has an upcoming section,
                    // because the partition requires it.
                    HomeSection.UPCOMING.value -> {
                        if(upcomingProjectTiles.isNotEmpty()){
                            DynamicRowData(
                                title = rail.title
                                    ?: stringResource.getString(StringIds.discover_section_upcoming_shows),
                                rowItems = upcomingProjectTiles
                            )
                        }else{
                            null
                        }
                    }

                    // Needs both the experiment to be enabled and at least one qualifying project;
                    // otherwise the section is dropped.
                    HomeSection.EARLY_ACCESS.value -> {
                        if (experimentEarlyAccessFederationRail.isEnabled() && earlyAccessTiles.isNotEmpty()) {
                           DynamicRowData(
                                title = rail.title
                                    ?: stringResource.getString(StringIds.theater_header_badge_guild_early_access),
                                rowItems = earlyAccessTiles
                            )
                        }else{
                            null
                        }
                    }

                    // Only this row asks for extra top spacing.
                    HomeSection.LIVESTREAMS.value -> {
                        if(livestreamTiles.isNotEmpty()){
                            DynamicRowData(
                                topSpacing = true,
                                title = rail.title
                                    ?: stringResource.getString(StringIds.discover_section_livestreams),
                                rowItems = livestreamTiles
                            )
                        }else{
                            null
                        }
                    }
                    else -> null
                }
                // Rails of no other kind make no row
                else -> null
            }
        }.filterNonNullValues()
    }
    /**
     * Rebuilds every row from the given state on each call; nothing is cached between calls.
     */
    fun buildState(state: DiscoveryUiState): SectionSource {
        // The type comes from the section key and the built row data together, so a row's carousel
        // content can change its type.
        return SectionSource(buildDiscoverySections(state).mapValues {
            it.let { (key, value) ->
                DynamicRowModel(
                    type = mapSectionType(key, value),
                    data = value
                )
            }
        })
    }
    fun getAvatarUrl(): String = avatarUrl

    /**
     * Passes the terms acceptance flow through from the handler without changing it.
     */
    fun observeTerms(): Flow<TermsAndConditionsModel> {
        return termsAndConditionsUseCase.observeTermsAcceptance()
    }

    /**
     * Reads the auth state once, so the authorization check and the token come from the same
     * snapshot.
     */
    fun getAccessToken(): String? {
        val authState = authStateManager.current
        return if (authState.isAuthorized) authState.accessToken else null
    }

    /** The id of the profile that is active now, or null when none is. */
    fun getActiveProfileId(): String? = authStateManager.current.elveRioId

    /**
     * Resolved on first use and then reused for the life of the view model.
     */
    // Its getter's JVM name is another than getAvatarUrl()'s, which returns it
    @get:JvmName("avatarUrlValue")
    private val avatarUrl by lazy {
        // The asset URL is requested with a 300 width limit.
        assetConfigUseCase.url(
            key = AssetKey.PROFILES_GENERIC_AVATAR,
            sizeLimit = SizeLimit.LimitedWidth(300)
        )
    }
}
