/*
 * Drives the theater screen for one project: loadSeason turns each project bundle into a
 * TheaterState, and updateState, called through mapToSolleVik, turns that state into an ordered
 * map of dynamic rows. buildRows picks one of two layouts. It uses the bundle's rails when the
 * theater experiment is on and rails exist; otherwise it uses the fixed row keys from
 * buildRowNames. In both cases it hands row ids to buildRow. Livestreams arrive separately through
 * loadLivestreams into livestreamsState, which the livestream row reads whenever rows are built.
 * The view counter row shares viewCounter and viewsCounterStatus with this class:
 * activateViewsCounter moves INACTIVE to WARMING_UP, and startViewsCounter, passed to the row as
 * its begin callback, seeds the count and then raises it at random intervals.
 */
package app.theater

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.AccountUseCase
import app.navigation.NavigationUseCase
import sollevik.HomeViewModel
import app.asset.AssetConfigUseCase
import app.billing.IAPManager
import app.cloudinary.Cloudinary
import app.config.ConfigKey
import app.config.ScreenType
import app.telemetry.CoroutineExceptionHandlers
import di.Experiment
import app.discovery.rows.CarouselFallbackData
import app.discovery.rows.DynamicRowData
import app.discovery.rows.RowSource
import app.discovery.rows.TileData
import app.dpad.ContentSlot
import app.dynamic.DynamicUseCase
import dynamicui.DynamicCTA
import dynamicui.DynamicRowModel
import dynamicui.DynamicRowType
import app.dynamicui.DynamicRows
import app.dynamicui.toRowModel
import app.experiments.EmotesExperiment
import app.experiments.QrCodeOverlayExperiment
import app.experiments.TheaterExperiment
import app.focus.Badge
import app.focus.BadgeStyle
import app.focus.IconData
import app.focus.IconPosition
import app.keys.RemoteControlEventDispatcher
import app.livestreams.LivestreamUseCase
import app.mappers.toBanner
import app.mappers.toProjectModel
import app.model.ElriNex
import app.model.Certification
import app.model.CollectionItem
import app.model.CollectionRail
import app.model.EventType
import app.model.FeaturedCarouselRail
import app.model.HydraRail
import app.model.Livestream
import app.model.Project
import app.model.ProjectType
import app.model.Rail
import app.model.Season
import app.model.User
import app.model.ViewMetrics
import app.model.Watchable
import app.model.toBroadcastStatus
import app.theater.NavAction
import app.observer.LivestreamObserver
import app.prefs.KeyValueStorage
import app.project.bundle.ProjectBundleUseCase
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.resources2.StringIds
import app.telemetry.LoggerFactory
import lannoren.LannoRenNestedScaffoldRow
import rows.HeaderRow
import rows.ViewCounterRow
import app.theater.rows.ViewCounterState
import rows.WatchableGroupRow
import app.theater.rows.SeasonPickerRow
import app.theater.usecase.TheaterUseCase
import app.theme.ColorTokens
import app.theme.ThemeColors
import app.util.toEpochSeconds
import app.util.toTimeOfDay
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random
import dynamicui.SolleVik
import app.guild.access.EpisodeViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TheaterViewModel(
    private val handle: SavedStateHandle,
    private val theaterUseCase: TheaterUseCase,
    private val stringResource: StringProvider,
    private val experimentTheaterQRCodeOverlay: QrCodeOverlayExperiment,
    private val experimentEmotes: EmotesExperiment,
    private val storage: KeyValueStorage,
    private val cloudinary: Cloudinary,
    private val experimentTheater: TheaterExperiment,
    private val livestreamUseCase: LivestreamUseCase,
    private val observer: LivestreamObserver,
    private val projectBundleUseCase: ProjectBundleUseCase,
    accountUseCase: AccountUseCase,
    experiment: Experiment,
    qrCodeManager: QrCodeManager,
    iapManager: IAPManager,
    dynamicUseCase: DynamicUseCase,
    assetConfigUseCase: AssetConfigUseCase,
    navigationUseCase: NavigationUseCase,
    remoteControlEventDispatcher: RemoteControlEventDispatcher,
) : HomeViewModel<TheaterState?>(
    null,
    handle,
    dynamicUseCase,
    assetConfigUseCase,
    stringResource,
    navigationUseCase,
    qrCodeManager,
    storage,
    iapManager,
    projectBundleUseCase,
    ScreenType.THEATER.id,
    accountUseCase,
    remoteControlEventDispatcher,
    experiment,
) {
    /**
     * The running counter loop, kept so a restart or stopViewsCounter can cancel it; it is null
     * until the first start.
     */
    private var viewsCounterJob: Job? = null

    /**
     * Read by ViewCounterRow as a StateFlow; this class moves it through INACTIVE, WARMING_UP and
     * ACTIVE.
     */
    private val viewsCounterStatus = MutableStateFlow(ViewCounterState.INACTIVE)

    private val viewCounter = MutableStateFlow(0)
    /**
     * The rows get this read-only view, so only this class writes the count.
     */
    private val viewCounterIncrement: StateFlow<Int> = viewCounter

    /**
     * isSubscribed and getCurrentUser read this session flow; isSubscribed takes its value at call
     * time, so rows built earlier keep the answer they were built with.
     */
    private val currentUser = accountUseCase.sessionFlow
    /**
     * Shared by the season picker and the grouped watchable row so that focus in either one moves
     * the other; it starts as an empty Season().
     */
    private val selectedSeason = MutableStateFlow(Season())
    /**
     * The one extra buffer slot lets tryEmit hold one item for a slow collector without
     * suspending; a further tryEmit while that slot is full returns false and the item is lost.
     */
    private val watchableEvents = MutableSharedFlow<Watchable>(extraBufferCapacity = 1)

    private fun startViewsCounter(viewMetrics: ViewMetrics) {
        // Calls made while the loop runs neither reseed the count nor launch a second loop;
        // INACTIVE and WARMING_UP both pass this check.
        if (viewsCounterStatus.value == ViewCounterState.ACTIVE) return

        logger.debug { "Starting viewsCounter" }
        // Status only turns ACTIVE inside the coroutine, so a second call can arrive before that;
        // cancelling the earlier job keeps at most one loop counting.
        viewsCounterJob?.cancel()
        viewsCounterJob = viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            // The count is seeded before the status turns ACTIVE, so a row that sees ACTIVE
            // already reads the metric's value and not a stale count.
            viewCounter.value = viewMetrics.viewCount
            viewsCounterStatus.value = ViewCounterState.ACTIVE
            while (true) {
                // nextLong(3000, 6000) draws from 3000 to 5999 ms, so the count rises by one every
                // 3 to 6 seconds. Example: seeded at 1200, it reads 1202 or 1203 after about 10
                // seconds. The loop ends only when delay is cancelled.
                val delayMillis = Random.nextLong(3000, 6000)
                delay(delayMillis)
                viewCounter.value++
            }
        }
    }

    /**
     * Cancels the job and resets viewsCounterStatus to INACTIVE, so a later startViewsCounter
     * launches the loop again and reseeds the count.
     */
    fun stopViewsCounter() {
        logger.debug { "Stopping viewsCounter" }
        viewsCounterJob?.cancel()
        viewsCounterStatus.value = ViewCounterState.INACTIVE
    }

    /**
     * A null session user counts as not subscribed.
     */
    fun isSubscribed() = currentUser.value?.isGuildMember() == true

    /**
     * A null state, such as before loadSeason has produced one, yields no rows.
     */
    override fun updateState(state: TheaterState?): DynamicRows {
        if (state == null) {
            return DynamicRows(emptyMap())
        }
        // The counter flows are passed live, not as values, so the counter row follows them
        // without a rebuild; the livestream list is read once, at build time, inside buildRow.
        val rows = DynamicRows(
            buildRows(
                state = state,
                viewCounterIncrement = viewCounterIncrement,
                viewCounterStatus = viewsCounterStatus,
                livestreams = livestreamsState,
                pifEnabled = state.metadata.pifEnabled,
                subscribed = state.metadata.pifEnabled,
                qrCodeGenerator = createBitmapLoader()
            )
        )

        // This is the position of the first ViewCounterRow in the iteration order of rows.items.
        // It is -1 when no counter row was built, for example when the event details flag is off.
        selectedRowIndex = rows.items.values.indexOfFirst { it.customRowUi is ViewCounterRow }

        return rows
    }

    /**
     * Rows go into a map keyed by row id. A later row with the same key replaces the earlier one
     * but keeps its first position. For example, two HydraRails with the id "episodes" leave only
     * the second set of episode rows.
     */
    fun buildRows(
        state: TheaterState,
        viewCounterIncrement: StateFlow<Int>,
        viewCounterStatus: StateFlow<ViewCounterState>,
        livestreams: StateFlow<List<Livestream>>,
        pifEnabled: Boolean,
        subscribed: Boolean,
        qrCodeGenerator: ContentSlot,
    ): Map<String, DynamicRowModel> {
        val rows = mutableMapOf<String, DynamicRowModel>()

        val lastWatched = state.lastWatchedItem
        // The name is empty unless the last watched item is an episode, and a null name also
        // becomes empty.
        val lastWatchedEpisode = (if (lastWatched?.isEpisode() == true) lastWatched.getName() else "") ?: ""
        // Movies are checked first, so a movie gets the watch template even when it has a last
        // watched item; only non-movies can get the continue watching text.
        val ctaText = when {
            state.isMovie -> {
                stringResource.getString(StringIds.theater_screen_watch_template, lastWatchedEpisode)
            }
            state.hasLastWatchedItem -> {
                stringResource.getString(StringIds.theater_screen_continue_watching_template, lastWatchedEpisode)
            }
            else -> stringResource.getString(StringIds.theater_screen_start_watching)
        }
        // Every watch from the header passes through the episode access check and is tagged with
        // the start watching screen source.
        val onWatchClick: (Watchable) -> Unit = {
            episodeViewModel().checkAccessAndWatch(it, commonScreenSource = "theater-start-watching")
        }

        // This builds a PIF CTA around the label the row passes in; a missing project slug becomes
        // an empty parentSlug.
        val onClickPif: (String) -> Unit = { ctaLabel ->
            val cta = DynamicCTA(
                parentSlug = state.metadata.projectSlug ?: "",
                displayType = NavAction.PifDisplay,
                ctaType = NavAction.Pif,
                cta = ctaLabel,
                screenSource = "theater-pif"
            )
            this@TheaterViewModel.onItemAction(cta)
        }

        // A featured carousel rail takes the place of the immersive header.
        if (!experimentTheater.isEnabled() || state.theaterRails.isEmpty() || state.theaterRails.none { it is FeaturedCarouselRail }) {
            // The header is added unless the experiment is on and some rail is a
            // FeaturedCarouselRail. Example: with the experiment on, rails [CollectionRail,
            // HydraRail] still get the header, and adding a FeaturedCarouselRail drops it.
            rows["IMMERSIVE_HEADER"] = DynamicRowModel(
                type = DynamicRowType.IMMERSIVE_HEADER,
                rowData = DynamicRowData(),
                customRowUi = HeaderRow(
                    theaterState = state,
                    ctaText = ctaText,
                    onClickWatch = onWatchClick,
                    isSubscribed = pifEnabled,
                    pifText = stringResource.getString(StringIds.pif_cta),
                    onClickPif = onClickPif,
                    qrCodeGenerator = qrCodeGenerator,
                    shouldShow = createShouldShow()
                )
            )
        }


        // In this layout, rows follow the order of the rails and come after the header, if there
        // is one.
        if (experimentTheater.isEnabled() && state.theaterRails.isNotEmpty()) {
            state.theaterRails.forEach { rail ->
                when (rail) {
                    is CollectionRail -> {
                        // A collection rail becomes one row keyed by its id, and a null title
                        // becomes empty.
                        rows[rail.id] = DynamicRowModel(
                            type = DynamicRowType.COLLECTION,
                            rowData = DynamicRowData(
                                title = rail.title ?: "",
                                items = rail.items.map { it.toRowModel(state.projectMeta.projectType) }
                            )
                        )
                    }

                    is FeaturedCarouselRail -> {
                        // Each carousel item is mapped with the project meta and the last watched
                        // data, so the carousel can show the right watch state per item.
                        rows[rail.id] = DynamicRowModel(
                            type = DynamicRowType.VIDEO_CAROUSEL,
                            rowData = DynamicRowData(
                                videos = rail.items.map {
                                    it.toProjectModel(
                                        state.projectMeta,
                                        state.lastWatchedItem,
                                        state.hasLastWatchedItem,
                                        RowSource.THEATER
                                    )
                                }
                            )
                        )
                    }

                    is ElriNex -> {
                        // The banner data stays null when the rail has no bannerMetadata; its
                        // items still become tiles.
                        rows[rail.id] = DynamicRowModel(
                            type = DynamicRowType.BANNER,
                            rowData = DynamicRowData(
                                bannerData = rail.bannerMetadata?.toBanner(),
                                items = rail.railSerializers.map { it.toRowModel(state.projectMeta.projectType) }
                            )
                        )
                    }

                    is HydraRail -> {
                        // The rail id is used as buildRow's row id, so only the ids "stories",
                        // "episodes", "livestreams" and "view_counter" produce rows; any other id
                        // gives an empty list and adds nothing.
                        val watchables = buildRow(
                            rowId = rail.id,
                            rowTitle = rail.title ?: "",
                            projectSlug = state.projectMeta.slug ?: "",
                            projectType = state.projectMeta.projectType,
                            livestreams = livestreams,
                            stories = state.stories,
                            allSeasons = state.seasons,
                            theaterMetadata = state.metadata,
                            viewMetrics = state.viewMetrics,
                            viewCounterBlurb = state.viewCounterBlurb,
                            viewCounterIncrement = viewCounterIncrement,
                            viewCounterStatus = viewCounterStatus,
                            subscribed = subscribed,
                            navToPif = onClickPif
                        )
                        // The keys come from buildRow: the row title for stories and livestreams,
                        // the season titles for episode rows, and fixed keys for the picker and
                        // the counter.
                        rows.putAll(watchables)
                    }

                    else -> Unit
                }
            }
        } else {
            // This is the layout without rails. Which buildRow overload runs depends on the static
            // type of state.stories.
            state.rowAndTitleMap.forEach { (rowKey, rowTitle) ->
                val watchables = buildRow(
                    rowId = rowKey,
                    rowTitle = rowTitle,
                    projectSlug = state.projectMeta.slug ?: "",
                    projectType = state.projectMeta.projectType,
                    livestreams = livestreams,
                    stories = state.stories,
                    allSeasons = state.seasons,
                    theaterMetadata = state.metadata,
                    viewMetrics = state.viewMetrics,
                    viewCounterBlurb = state.viewCounterBlurb,
                    viewCounterIncrement = viewCounterIncrement,
                    viewCounterStatus = viewCounterStatus,
                    subscribed = subscribed,
                    navToPif = onClickPif
                )
                rows.putAll(watchables)
            }
        }

        // toMap keeps the insertion order and returns a copy, so later changes to the local map do
        // not reach the caller.
        return rows.toMap()
    }

    /**
     * Returns the pairs for one row id in display order; the result is empty for an unknown id or
     * when that id's data is empty.
     */
    fun buildRow(
        rowId: String,
        rowTitle: String,
        projectSlug: String,
        projectType: ProjectType,
        livestreams: StateFlow<List<Livestream>>,
        stories: List<CollectionItem>,
        allSeasons: List<Season>,
        theaterMetadata: TheaterMetadata,
        viewMetrics: ViewMetrics?,
        viewCounterBlurb: String?,
        viewCounterIncrement: StateFlow<Int>,
        viewCounterStatus: StateFlow<ViewCounterState>,
        subscribed: Boolean,
        navToPif: (String) -> Unit,
    ): List<Pair<String, DynamicRowModel>> {

        val rows = mutableListOf<Pair<String, DynamicRowModel>>()


        when (rowId) {
            "stories" -> if (stories.isNotEmpty()) {
                val rowData = DynamicRowData(false, rowTitle, stories = stories)
                rows.add(
                    Pair(
                        rowTitle,
                        DynamicRowModel(type = DynamicRowType.STORIES, rowData = rowData, customRowUi = null)
                    )
                )
            }

            "episodes" -> {

                val titles = allSeasons.map {
                    // Only a season named exactly "bonus" gets the localized extras label; every
                    // other season keeps its own name.
                    if (it.name == "bonus") stringResource.getString(StringIds.bonus_content_grouping_extras)
                    else it.name
                }

                val onClickWatchable: (Watchable) -> Unit = {
                    episodeViewModel().checkAccessAndWatch(it, commonScreenSource = "theater-season-picker")
                }
                // The picker is used only for a series with more than one season. Example: a
                // series with one season, or a project that is not a series with three seasons,
                // gets one row per season instead.
                if (theaterMetadata.isSeries && allSeasons.size > 1) {
                    // All episodes are flattened in season order into a single strip. Focus on an
                    // episode maps back to its season, which keeps the picker in step with the
                    // strip.
                    val allEpisodes = allSeasons.flatMap { it.watchables }
                    // On season focus, the season's first watchable is emitted to watchableEvents
                    // before selectedSeason changes; an empty season emits nothing.
                    val customRowUi = LannoRenNestedScaffoldRow(
                        rowsKey = lannoRenControllerKey + ScreenType.SEASON_PICKER.id,
                        handle,
                        focusController,
                        rows = MutableStateFlow(
                            persistentListOf(
                                SeasonPickerRow(
                                    seasons = allSeasons,
                                    seasonTitles = titles,
                                    selectedSeason = selectedSeason,
                                    onFocusedSeason = {
                                        it.watchables.firstOrNull()?.let(watchableEvents::tryEmit)
                                        selectedSeason.value = it

                                    },
                                ),
                                WatchableGroupRow(
                                    stack = Season(watchables = allEpisodes),
                                    events = watchableEvents,
                                    isSubscribed = isSubscribed(),
                                    onFocus = { watchable ->
                                        val group = allSeasons.find { season ->
                                            season.id == watchable.seasonId
                                        }
                                        if (group != null) {
                                            // The focused watchable is matched to a season by
                                            // seasonId; when nothing matches, the current
                                            // selection stays.
                                            selectedSeason.value = group
                                        }
                                    },
                                    onItemClicked = onClickWatchable
                                )
                            )
                        )
                    )
                    // The key is fixed, so a second "episodes" row id in the same build replaces
                    // this picker in buildRows' map.
                    rows.add(
                        Pair(
                            "SEASON_PICKER", DynamicRowModel(
                                type = DynamicRowType.SEASON_PICKER,
                                rowData = DynamicRowData(),
                                customRowUi = customRowUi

                            )
                        )
                    )
                } else {
                    // Titles are mapped one to one from allSeasons, so index is always in range.
                    // Rows are keyed by title, so two seasons with the same title leave one row in
                    // buildRows' map.
                    titles.forEachIndexed { index, title ->
                        rows.add(
                            Pair(
                                title, DynamicRowModel(
                                    type = DynamicRowType.CUSTOM_ROW,
                                    rowData = DynamicRowData(),
                                    customRowUi = WatchableGroupRow(
                                        rowTitle = titles[index],
                                        stack = allSeasons[index],
                                        isSubscribed = isSubscribed(),
                                        onItemClicked = onClickWatchable
                                    )
                                )
                            )
                        )
                    }
                }

            }

            "livestreams" -> {
                // The list is read once here; a later change to livestreamsState reaches this row
                // only when the rows are built again.
                if (livestreams.value.isNotEmpty()) {
                    val rowData = DynamicRowData(
                        true,
                        rowTitle,
                        projectSlug,
                        items = livestreams.value.mapNotNull {
                            // Streams without an id are left out. Example: three streams, one with
                            // a null id, give two tiles. If every id is null, the row is still
                            // added, with no tiles.
                            val id = it.id
                            if (id == null) null else TileData(
                                rowTitle,
                                projectType,
                                id,
                                subtitle = it.subtitle ?: "",
                                imageUrl = it.bannerUrl ?: "",
                                name = it.name ?: "",
                                broadcastStatus = it.toBroadcastStatus(),
                                countDown = it.startTime,
                                ctaData = DynamicCTA(
                                    parentSlug = it.slug ?: "",
                                    id = it.streamId.toString(),
                                    ctaType = NavAction.Livestream,
                                    screenSource = "theater-livestream"
                                )
                            )
                        }
                    )
                    // The key is the row title, so a different row with the same title would
                    // replace this one in buildRows' map.
                    rows.add(
                        Pair(
                            rowTitle,
                            DynamicRowModel(type = DynamicRowType.LIVESTREAMS, rowData = rowData, customRowUi = null)
                        )
                    )
                }
            }

            "view_counter" -> {
                // The counter needs the event details flag, view metrics and a blurb; if any one
                // is missing, no counter row is added.
                if (featureFlags().eventDetailsEnabled && viewMetrics != null && viewCounterBlurb != null) {
                    val pifText = stringResource.getString(StringIds.pif_cta)

                    // The lambda captures this build's viewMetrics, so the loop is seeded with the
                    // count from the state that built the row.
                    val onBeginViewsCounter: () -> Unit = { startViewsCounter(viewMetrics) }
                    val customRowUi = ViewCounterRow(
                        isSubscribed = subscribed,
                        pifText = pifText,
                        onClickPif = navToPif,
                        viewMetrics = viewMetrics,
                        viewCounterIncrement = viewCounterIncrement,
                        viewCounterStatus = viewCounterStatus,
                        viewCounterBlurb = viewCounterBlurb,
                        onBeginViewCounter = onBeginViewsCounter
                    )
                    // The fixed key means one counter row per build.
                    rows.add(
                        Pair(
                            "VIEW_COUNTER",
                            DynamicRowModel(
                                type = DynamicRowType.VIEW_COUNTER,
                                rowData = DynamicRowData(),
                                customRowUi = customRowUi
                            )
                        )
                    )
                }
            }
        }

        return rows.toList()
    }

    /**
     * The list starts empty until loadLivestreams collects, so livestream rows built before then
     * are left out.
     */
    private val livestreamsState = MutableStateFlow<List<Livestream>>(emptyList())

    /**
     * Each new list from livestreamsFor is registered with the observer and replaced by the
     * observer's status stream; transformLatest drops the previous status stream when a new list
     * arrives. Each status value is filtered to this slug and sorted by start time, newest first.
     * Null start times sort last, for example 12:00, 10:00, then null.
     */
    suspend fun loadLivestreams(slug: String) =
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            val sortKey: (Livestream) -> Long? = { livestream -> livestream.startTime?.toEpochSeconds() }
            livestreamUseCase.livestreamsFor(slug)
                .transformLatest { livestreams ->
                    observer.addItems(*livestreams.toTypedArray())
                    emitAll(observer.status)
                }
                .collectLatest { livestreamsUpdate ->
                    livestreamsState.value = livestreamsUpdate.values
                        .filter { it.slug == slug }
                        .sortedByDescending(sortKey)
                }
        }

    /**
     * The emote image url comes from the experiment and is passed through cloudinary.buildUrl with
     * 240.
     */
    fun getEmoteImageUrl(): String {
        val imageUrl = experimentEmotes.imageUrl
        return cloudinary.buildUrl(imageUrl, 240)
    }

    /**
     * Each bundle emission rebuilds the whole state; an emission with no project is ignored and
     * leaves the previous state in place.
     */
    fun loadSeason(slug: String) =
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            projectBundleUseCase.bundle(
                slug = slug,
                useEventDetails = featureFlags().eventDetailsEnabled,
                useCollections = featureFlags().collectionsEnabled,
                useBanners = featureFlags().bannersEnabled,
                useProjectSeasonPickerV2 = featureFlags().seasonPickerV2Enabled,
                useViewCounter = true,
                useQrCodeOverlay = true,
                experiments = experimentTheater.variant()
            ).collectLatest {
                val projectData = it.project
                if (projectData != null) {
                    // PIF is enabled only when both the project's own flag and the pif feature
                    // flag are on.
                    val newMetadata = TheaterMetadata(
                        projectSlug = slug,
                        projectName = projectData.metadata.name,
                        projectDescription = projectData.metadata.description,
                        posterUrl = projectData.metadata.posterHeroUrl,
                        carouselPosterUrl = projectData.metadata.carouselPosterHeroUrl,
                        logoUrl = projectData.metadata.logoUrl,
                        isSeries = projectData.metadata.projectType == ProjectType.Series,
                        pifEnabled = projectData.metadata.isPifEnabled && featureFlags().pifEnabled
                    )

                    // The project's metadata becomes the state's projectMeta.
                    val projectType = projectData.metadata
                    // Seasons without watchables are dropped from the rows; the season count in
                    // the header badges is taken from projectData.seasons, which is not filtered.
                    val newSeasons = projectData.seasons.filter { season -> season.watchables.isNotEmpty() }
                    val newStories = it.stories.orEmpty()
                    // The use case's result becomes lastWatchedItem, which drives the CTA text and
                    // the carousel items.
                    val newTheaterState = theaterUseCase.map(projectData)

                    val rowNames = buildRowNames(it.theaterRails)
                    val primaryBadges = buildBadges(
                        parentSlug = newMetadata.projectSlug.orEmpty(),
                        subscribed = isSubscribed(),
                        isMovie = projectData.isMovieProject()
                    )

                    val secondaryBadges = buildHeaderRows(projectData)
                    // The overlay text is looked up by slug and is null when the experiment has
                    // none for this project.
                    val gatewayText = experimentTheaterQRCodeOverlay.overlays[slug]
                    val isMovie = projectData.isMovieProject()

                    val newState = TheaterState(
                        projectMeta = projectType,
                        metadata = newMetadata,
                        seasons = newSeasons,
                        stories = newStories,
                        lastWatchedItem = newTheaterState,
                        rowAndTitleMap = rowNames,
                        theaterRails = it.theaterRails,
                        viewMetrics = it.viewMetrics,
                        viewCounterBlurb = it.viewCounterBlurb,
                        badges = primaryBadges,
                        additionalBadges = secondaryBadges,
                        gatewayText = gatewayText,
                        isMovie = isMovie
                    )

                    // The state is set first; the loading flag is set last, because
                    // shouldShowLoveReaction reads the slug from mutableHeaderState and not from
                    // newMetadata.
                    mutableState.update { newState }
                    carouselController.setOverrides(
                        CarouselFallbackData(
                            newMetadata.projectDescription,
                            newMetadata.logoUrl,
                            newMetadata.carouselPosterUrl
                        )
                    )
                    // Nothing here sets refreshing back to false.
                    mutableRefreshing.update { true }
                    // mutableLoading carries the love reaction education flag;
                    // showLoveReactionEducation and createShouldShow read it.
                    mutableLoading.update { shouldShowLoveReaction() }
                }
            }
        }

    /**
     * The result is true only when the emotes experiment is on, the current slug is in its list,
     * and the education has not been marked seen in storage.
     */
    private fun shouldShowLoveReaction(): Boolean {
        return if (experimentEmotes.isEnabled()) {
            val projectSlug = mutableHeaderState.value?.metadata?.projectSlug
            experimentEmotes.projectSlugs.contains(projectSlug) &&
                    !storage.getBoolean(ConfigKey.HAS_SEEN_LOVE_REACTION_EDUCATION_IN_THEATER.key, false)
        } else {
            false
        }
    }

    // Parses a "#RRGGBB" string into an opaque color, falling back when the value is malformed.
    private fun parseHexColor(hex: String): Color =
        try {
            // Example: "#1A2B3C" parses to 0x1A2B3C, and the OR gives 0xFF1A2B3C. An alpha digit
            // pair in the input is overridden the same way. Text that is not hex throws, and the
            // result is white.
            Color(hex.removePrefix("#").toLong(16) or 0xff000000L)
        } catch (e: Exception) {
            Color.White
        }

    /**
     * Returns the movie badge, if any, first, followed by the experiment's badge for the slug, if
     * any. It returns an empty list for a project that is not a movie and has no experiment badge.
     */
    private fun buildBadges(
        parentSlug: String,
        subscribed: Boolean,
        isMovie: Boolean,
    ): List<Badge> {

        var primaryBadges: Badge? = null

        // Only movies get a primary badge, and its text depends on whether the user is subscribed.
        if (isMovie) {
            val availableText = if (subscribed) {
                stringResource.getString(StringIds.available_to_you)
            } else stringResource.getString(StringIds.guild_exclusive)

            val bgColor = parseHexColor(ThemeColors.guildBadgeHex)
            val txtColor = Color.White
            primaryBadges =
                Badge(
                    text = availableText,
                    backgroundColor = bgColor,
                    contentColor = txtColor,
                    isHighlighted = false,
                    style = BadgeStyle.TEXT_AND_ICONS,
                    icons = buildList {
                        // Non-subscribers get a trailing icon as well; subscribers get only the
                        // leading one.
                        add(IconData(BadgeIcons.leading, IconPosition.START))
                        if (!subscribed) {
                            add(IconData(BadgeIcons.trailing, IconPosition.END))
                        }
                    })
        }

        val badgesMap: Map<String, String> = experimentTheater.badgesFor(parentSlug)

        // An empty experiment map returns just the movie badge, or an empty list.
        if (badgesMap.isEmpty()) return primaryBadges?.let(::listOf).orEmpty()

        val badges = primaryBadges?.let(::mutableListOf) ?: mutableListOf()
        // A missing "text" or "color_hex" entry becomes an empty string, so the highlighted badge
        // is still added.
        badges += listOf(
            Badge(
                text = badgesMap["text"].orEmpty(),
                colorHex = badgesMap["color_hex"].orEmpty(),
                isHighlighted = true
            )
        )

        return badges
    }

    /**
     * Badges come in a fixed order: content rating, CC, release date, then season count.
     * listOfNotNull drops the ones that are absent, so the CC badge is always present.
     */
    private fun buildHeaderRows(projectData: Project): List<Badge> {
        val subtextColor = parseHexColor(ThemeColors.subtextHex)
        val subtextStyle = BadgeStyle.SUBTEXT_ONLY

        return listOfNotNull(
            projectData.metadata.contentRating
                .takeIf { it != Certification.Unknown }
                ?.let {
                    // The string key is built from the certification's key; an Unknown rating adds
                    // no badge.
                    val label =
                        stringResource.getStringByKey("theater_header_content_rating_" + it.key)
                    Badge(
                        text = label,
                        backgroundColor = ColorTokens.badgeSurface,
                        contentColor = parseHexColor(ThemeColors.borderedBadgeHex),
                        style = BadgeStyle.TEXT_WITH_BORDERS
                    )
                },

            Badge(
                text = stringResource.getString(StringIds.theater_header_cc),
                backgroundColor = ColorTokens.badgeSurface,
                contentColor = parseHexColor(ThemeColors.borderedBadgeHex),
                style = BadgeStyle.TEXT_WITH_BORDERS
            ),

            projectData.metadata.releaseDate?.let { releaseDate ->
                Badge(
                    text = releaseDate.toTimeOfDay(),
                    backgroundColor = Color.Transparent,
                    contentColor = subtextColor,
                    style = subtextStyle
                )
            },

            if (projectData.metadata.projectType == ProjectType.Series) {
                // Only seasons of type Episode are counted. Example: three episode seasons and one
                // season of another type give the plural text with 3, while a count of 0 adds no
                // badge.
                val seasonCount = projectData.seasons.count { it.type == EventType.Episode }
                if (seasonCount > 0) {
                    val seasonText = if (seasonCount == 1) {
                        stringResource.getString(
                            StringIds.theater_header_seasons,
                            seasonCount
                        )
                    } else {
                        stringResource.getString(
                            StringIds.theater_header_seasons_plural,
                            seasonCount
                        )
                    }

                    Badge(
                        text = seasonText,
                        backgroundColor = Color.Transparent,
                        contentColor = subtextColor,
                        style = subtextStyle
                    )
                } else null
            } else null
        )
    }

    /**
     * With the experiment on and rails present, only HydraRails name rows, mapping id to title
     * with null titles as empty. Otherwise four fixed keys are used.
     */
    fun buildRowNames(rails: List<Rail>?): Map<String, String> {
        return if (experimentTheater.isEnabled() && !rails.isNullOrEmpty()) {
            val rows = mutableMapOf<String, String>()

            rails.forEach { rail ->
                when (rail) {
                    is HydraRail -> {
                        rows[rail.id] = rail.title ?: ""
                    }

                    else -> Unit
                }
            }

            rows
        } else {
            // This insertion order sets the order of the rows without rails: episodes, stories,
            // livestreams, then the counter, whose title is empty.
            mutableMapOf<String, String>().apply {
                put("episodes", stringResource.getString(StringIds.episodes))
                put("stories", stringResource.getString(StringIds.stories))
                put("livestreams", stringResource.getString(StringIds.discover_section_livestreams))
                put("view_counter", "")
            }
        }
    }

    fun getCurrentUser(): StateFlow<User?> {
        return currentUser
    }

    // Index of the view counter row among the built rows, or -1 when there is none.
    private var selectedRowIndex = -1

    fun getSelectedRowIndex(): Int {
        return selectedRowIndex
    }

    /**
     * This changes status only from INACTIVE; ACTIVE and WARMING_UP are left as they are, and
     * WARMING_UP still lets startViewsCounter launch.
     */
    fun activateViewsCounter() {
        if (viewsCounterStatus.value == ViewCounterState.INACTIVE) {
            viewsCounterStatus.value = ViewCounterState.WARMING_UP
        }
    }

    /**
     * The stored flag makes shouldShowLoveReaction return false on later loads, and clearing
     * loading hides the education now.
     */
    fun markEducationSeen() {
        storage.putBoolean(ConfigKey.HAS_SEEN_LOVE_REACTION_EDUCATION_IN_THEATER.key, true)
        mutableLoading.update { false }
    }

    companion object {
        private val logger = LoggerFactory.getLogger("TheaterAndroidViewModel")
    }

    /**
     * The badges are recomputed from mutableHeaderState's slug and movie flag together with the
     * current subscription; every other field of the state is kept.
     */
    fun refreshBadges() {
        mutableState.update { current ->
            if (current != null) {
                val projectSlug = mutableHeaderState.value?.metadata?.projectSlug ?: ""
                val merged = buildBadges(
                    parentSlug = projectSlug,
                    subscribed = isSubscribed(),
                    isMovie = mutableHeaderState.value?.isMovie == true
                )
                current.copy(badges = merged)
            } else {
                null
            }
        }
    }
    // The members under the names that the screen, the rows and the base read them by.
    val mutableHeaderState: StateFlow<TheaterState?> get() = state
    val mutableLoading: MutableStateFlow<Boolean> get() = _loading
    val mutableRefreshing: MutableStateFlow<Boolean> get() = _refreshing
    val carouselController get() = videoCarouselController

    /** Whether a state (and so the project's metadata) is loaded. */
    val theaterMetadataExists: StateFlow<Boolean> =
        state.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the love reaction education shows: loadSeason sets it, markEducationSeen clears it. */
    val showLoveReactionEducation: StateFlow<Boolean> get() = mutableLoading

    /** The signed-in user, whose changes refresh the badges. */
    fun getViewCounterIncrement(): StateFlow<User?> = getCurrentUser()

    val rowFocus get() = focusController

    fun buildPosterUrl(): String = getEmoteImageUrl()

    fun loveReactionEducationComplete() = markEducationSeen()

    /**
     * The flags are rebuilt on every call, so loadSeason reads the feature values current at each
     * call.
     */
    fun featureFlags() = TheaterFeatureFlags(
        eventDetailsEnabled = features.watchCounter,
        collectionsEnabled = experimentTheater.isTheaterRailsEnabled,
        bannersEnabled = features.presale,
        seasonPickerV2Enabled = features.placeholderEpisodes,
        pifEnabled = features.pif,
    )

    /** The QR code bitmaps of the header's overlay. */
    fun createBitmapLoader(): ContentSlot = bitmapLoader

    /** Whether the header's end cap is off while a modal (the love reaction education) shows. */
    fun createShouldShow(): StateFlow<Boolean> = showLoveReactionEducation

    /**
     * This exposes the inherited episodeViewModel so the row lambdas reach it through one
     * accessor.
     */
    fun episodeViewModel(): EpisodeViewModel = episodeViewModel

    /** Plays [watchable] once its access is checked, tracked under the screen source it was started from. */
    private fun EpisodeViewModel.checkAccessAndWatch(watchable: Watchable, commonScreenSource: String) =
        checkAccessAndWatch(watchable, utmMedium = commonScreenSource)

    /**
     * The row map from updateState is wrapped in a SolleVik; a null state gives an empty one.
     */
    override fun mapToSolleVik(state: TheaterState?): SolleVik = SolleVik(updateState(state).items)

    /** The bundle's rails, of any kind: only the hydra rails name rows. */
    @JvmName("buildRowNamesOfRails")
    fun buildRowNames(rails: List<Any>): Map<String, String> = buildRowNames(rails.filterIsInstance<Rail>() as List<Rail>?)

    /** The rows of [rowId]; the stories row shows the bundle's stories, which come as groups of watchables. */
    @JvmName("buildRowOfStories")
    fun buildRow(
        rowId: String,
        rowTitle: String,
        projectSlug: String,
        projectType: ProjectType,
        livestreams: StateFlow<List<Livestream>>,
        stories: List<StoryState>,
        allSeasons: List<Season>,
        theaterMetadata: TheaterMetadata,
        viewMetrics: ViewMetrics?,
        viewCounterBlurb: String?,
        viewCounterIncrement: StateFlow<Int>,
        viewCounterStatus: StateFlow<ViewCounterState>,
        subscribed: Boolean,
        navToPif: (String) -> Unit,
    ): List<Pair<String, DynamicRowModel>> {
        // The story groups are flattened into one list of watchables in group order.
        val storyWatchables = stories.flatMap { it.watchables }
        if (rowId == "stories") {
            // A stories row whose groups hold no watchables produces no row.
            return if (storyWatchables.isEmpty()) emptyList() else listOf(
                rowTitle to DynamicRowModel(
                    type = DynamicRowType.STORIES,
                    rowData = DynamicRowData(false, rowTitle, watchables = storyWatchables)
                )
            )
        }
        // Every other row id goes to the first overload with no collection stories, since the
        // stories row is handled above.
        return buildRow(
            rowId, rowTitle, projectSlug, projectType, livestreams, emptyList<CollectionItem>(), allSeasons,
            theaterMetadata, viewMetrics, viewCounterBlurb, viewCounterIncrement, viewCounterStatus, subscribed, navToPif
        )
    }
}
