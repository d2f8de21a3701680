package livestreams

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.defaultAssetConfig
import app.dpad.DpadFocusController
import app.dpad.FocusController
import app.livestream.countdown.PlaybackController
import app.livestreams.LivestreamUseCase
import app.model.Livestream
import app.resources.StringProvider
import app.resources2.StringIds
import app.telemetry.CoroutineExceptionHandlers
import app.util.toEpochSeconds
import config.LivestreamFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lannoren.GridItem
import lannoren.LannoRenScrollableRowState
import lannoren.createGridRows

/**
 * Keeps the list shown on the livestreams screen in _livestreams: filterLivestreams rebuilds it
 * from the use case for one category, while the status observer started in init swaps in updated
 * entries for that category.
 */
class LivestreamsViewModel(
    handle: SavedStateHandle,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val observer: PlaybackController,
    private val livestreamUseCase: LivestreamUseCase,
    private val stringResource: StringProvider,
) : ViewModel() {
    init {
        // observeLivestreams returns Nothing, so this coroutine keeps collecting until
        // viewModelScope is cancelled.
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            observeLivestreams()
        }
    }

    /**
     * Written by filterLivestreams and read by observeLivestreams to decide which status updates
     * may replace listed entries.
     */
    private var selectedFilter = ""

    /**
     * Holds the latest filter coroutine so that the next filter call can cancel it.
     */
    private var filterJob: Job? = null

    private val _livestreams: MutableStateFlow<List<Livestream>> = MutableStateFlow(
        emptyList<Livestream>()
    )
    val livestreams: StateFlow<List<Livestream>> = _livestreams

    val livestreamFilter: FocusController =
        DpadFocusController(LivestreamFilter.ALL_LIVESTREAMS.key, handle)

    /**
     * The same row state instance is passed to every createGridRows call made by generateRows.
     */
    private val lazyListState = LannoRenScrollableRowState()

    fun generateRows(
        livestreams: List<Livestream>,
        navToLivestreamTransition: (Livestream) -> Unit,
        gridTile: @Composable (GridItem) -> Unit,
    ) =
        createGridRows(
            stringResource.getString(StringIds.all_livestreams),
            items = livestreams,
            onItemClick = { navToLivestreamTransition(it) },
            rowState = lazyListState,
            gridTile = { gridTile(it) },
        )

    fun getDiscoverBackground() = assetConfigUseCase.getAsset(AssetKey.DISCOVER_BACKGROUND, defaultAssetConfig)

    /**
     * Returns the launched Job; the also block cancels the previous filter job only after this one
     * has been launched, then stores the new one.
     */
    suspend fun filterLivestreams(filter: String) = viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        selectedFilter = filter
        // A missing release date maps to null, which sortedByDescending places last: dates 300,
        // null, 100 sort to 300, 100, null.
        val startTime: (Livestream) -> Long? = { livestream -> livestream.releaseDate?.toEpochSeconds() }
        // For each list from the use case, its items are added to the observer and the observer's
        // status is re-emitted; a newer list cancels the previous emitAll.
        livestreamUseCase.getLivestreams(filter).transformLatest {
            observer.addItems(*it.toTypedArray())
            emitAll(observer.status)
        }.collectLatest {
            // Newest livestreams of the selected category first
            _livestreams.value =
                it.values.filter { it.category == filter }.sortedByDescending(startTime)
        }
    }.also { filterJob?.cancel(); filterJob = it }

    /**
     * collectLatest cancels work on the previous status emission when a new one arrives.
     */
    suspend fun observeLivestreams(): Nothing = observer.status.collectLatest {
        it.values.forEach { livestream ->
            val livestream =
                it.values.find { it.id == livestream.id }
                    ?: run { observer.addItems(livestream); livestream }
            // Before any filterLivestreams call, selectedFilter is empty, so only livestreams
            // whose category is an empty string match. A match replaces the listed livestream of
            // its id; nothing is added or removed here.
            if (livestream.category == selectedFilter) {
                // map keeps the list's size and order; only entries with the matching id are
                // replaced.
                _livestreams.value = livestreams.value.map { if (it.id == livestream.id) livestream else it }
            }
        }
    }
}
