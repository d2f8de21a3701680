/*
 * Turns a stream of livestreams into ordered rows for a tabbed screen. observeLivestreams
 * registers each list from LivestreamUseCase with the PlaybackController and follows its status
 * map. On each status emission, toTabState splits the values into featured, recent and upcoming
 * lists, writes them into three shared flows and rebuilds rowsState. Row actions go through
 * events, exposed as eventsFlow. Rows stay null until observeLivestreams has been called and has
 * produced a status.
 */
package livestreams

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.asset.defaultSizeLimit
import app.auth4.AuthStateManager
import app.dpad.DpadFocusController
import app.dpad.FocusController
import app.experiments.ExperimentLivestreams
import app.livestream.countdown.PlaybackController
import app.livestreams.LivestreamUseCase
import app.model.Livestream
import app.resources.StringProvider
import app.resources2.StringIds
import app.telemetry.ioExceptionContext
import app.theme.Dimensions2.Landscape.LandscapeLarge
import config.TabKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livestreams2.LivestreamsRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class LivestreamsViewModel2(
    handle: SavedStateHandle,
    private val livestreamUseCase: LivestreamUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val stringResource: StringProvider,
    private val observer: PlaybackController,
    private val experimentLivestreams: ExperimentLivestreams,
    accountUseCase: SessionController,
    private val authStateManager: AuthStateManager,
): ViewModel() {

    /**
     * Null means nothing has loaded yet; an empty list means data arrived but every category was
     * empty.
     */
    private val rowsState = MutableStateFlow<ImmutableList<LivestreamsRow>?>(null)
    val rows = rowsState as StateFlow<ImmutableList<LivestreamsRow>?>

    val currentUser = accountUseCase.sessionFlow

    val avatarUrl by lazy {
        assetConfigUseCase.getUrl(AssetKey.PROFILES_GENERIC_AVATAR, SizeLimit.LimitedWidth(300))
    }

    /**
     * With one slot of buffer, tryEmit can hold a single pending event for a slow collector; a
     * second one before it is taken makes tryEmit return false, and that event is dropped.
     */
    private val events = MutableSharedFlow<Livestream>(extraBufferCapacity = 1)
    val eventsFlow: SharedFlow<Livestream> = events

    /**
     * Rows keep references to these same flows, so writes in applyLivestreams are visible through
     * rows already built.
     */
    private val featuredLivestreams = createEmptyState()
    private val recentLivestreams = createEmptyState()
    private val upcomingLivestreams = createEmptyState()

    val tabState: FocusController = DpadFocusController(TabKey.LIVESTREAMS_TAB.key(), handle)

    /**
     * Read on each access; a null experiment value falls back to featured, recent, upcoming.
     */
    val tabKeys: List<String> get() = experimentLivestreams.tabKeys ?: listOf(
        TAB_KEY_FEATURED,
        TAB_KEY_RECENT,
        TAB_KEY_UPCOMING,
    )

    val userId: String get() = authStateManager.state.userId

    val discoverBackgroundUrl get() = assetConfigUseCase.getUrl(AssetKey.DISCOVER_BACKGROUND, defaultSizeLimit())

    private fun createTabs(livestreamAction: LivestreamAction): ImmutableList<LivestreamsRow> {
        return buildTabs(featuredLivestreams, recentLivestreams, upcomingLivestreams, livestreamAction)
    }

    fun buildTabs(
        featuredLivestreams: StateFlow<List<Livestream>>,
        recentLivestreams: StateFlow<List<Livestream>>,
        upcomingLivestreams: StateFlow<List<Livestream>>,
        livestreamAction: LivestreamAction,
    ): ImmutableList<LivestreamsRow> {
        val rows = buildList {
            // Keys other than the three constants add no row, and a repeated key adds its row
            // again.
            tabKeys.forEachIndexed { index, key ->
                // Only the first row in tab order is flagged
                val isFirst = index == 0

                when (key) {
                    TAB_KEY_RECENT -> {
                        if (recentLivestreams.value.isNotEmpty()) {
                            add(LivestreamsRow(
                                title = stringResource(StringIds.livestreams_tab_recent),
                                livestreams = recentLivestreams,
                                action = livestreamAction,
                                isFeatured = isFirst,
                            ))
                        }
                    }
                    TAB_KEY_FEATURED -> {
                        if (featuredLivestreams.value.isNotEmpty()) {
                            // Only the featured row sets a card size, LandscapeLarge.
                            add(LivestreamsRow(
                                title = stringResource(StringIds.livestreams_tab_featured),
                                livestreams = featuredLivestreams,
                                action = livestreamAction,
                                cardSize = LandscapeLarge,
                                isFeatured = isFirst,
                            ))
                        }
                    }
                    TAB_KEY_UPCOMING -> {
                        if (upcomingLivestreams.value.isNotEmpty()) {
                            add(LivestreamsRow(
                                title = stringResource(StringIds.livestreams_tab_upcoming),
                                livestreams = upcomingLivestreams,
                                action = livestreamAction,
                                isFeatured = isFirst,
                            ))
                        }
                    }
                }
            }
        }
        return rows.toImmutableList()
    }

    fun createEmptyState() = MutableStateFlow<List<Livestream>>(emptyList())

    /**
     * Runs in viewModelScope and stops when the ViewModel is cleared; calling it twice starts two
     * collectors writing the same state.
     */
    fun observeLivestreams(): Job = viewModelScope.launch(ioExceptionContext) {
        livestreamUseCase.getLivestreams()
            // Register each new list with the observer, then follow its status map
            .transformLatest {
                observer.addItems(*it.toTypedArray())
                emitAll(observer.status)
            }
            .collectLatest {
                // The status map's values are the livestreams themselves.
                applyLivestreams(it.values)
                // Must run after applyLivestreams, because buildTabs decides which rows to include
                // from the current flow values.
                rowsState.value = createTabs(events::tryEmit)
            }
    }

    private fun applyLivestreams(livestreams: Collection<Livestream>) {
        livestreamUseCase.toTabState(livestreams).let { state ->
            featuredLivestreams.value = state.featuredLivestreams
            recentLivestreams.value = state.recentLivestreams
            upcomingLivestreams.value = state.upcomingLivestreams
        }
    }

    companion object {
        private const val TAB_KEY_FEATURED = "featured"
        private const val TAB_KEY_RECENT = "recent"
        private const val TAB_KEY_UPCOMING = "upcoming"
    }
}

/**
 * Action called with the chosen livestream; here it is events::tryEmit.
 */
private typealias LivestreamAction = (Livestream) -> Unit
