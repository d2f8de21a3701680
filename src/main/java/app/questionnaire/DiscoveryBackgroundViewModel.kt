/*
 * Supplies landing-screen data as a ScreenDataSource. setRefreshing launches a use-case call on
 * the view model's scope and copies each emitted value into backgroundState, which is exposed as
 * screenDataFlow. The screen id is the background asset URL, resolved on first access.
 */
package app.questionnaire

import app.asset.AssetConfigModule
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.di2.BaseViewModel
import app.experiments.ExperimentGuildVoting
import app.graphql4.FetchPolicy
import app.guild.access.GetDiscoveryBackgroundUseCase
import app.model.GuildLandingScreenData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes the [GuildLandingScreenData] delivered by [GetDiscoveryBackgroundUseCase] as an observable flow.
 */
class DiscoveryBackgroundViewModel(
    private val useCase: GetDiscoveryBackgroundUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val experimentGuildVoting: ExperimentGuildVoting,
) : BaseViewModel(), ScreenDataSource {

    private val scope = createCoroutineScope()

    private var refreshJob: Job? = null

    private val backgroundState = MutableStateFlow(GuildLandingScreenData())
    override val screenDataFlow = backgroundState

    /**
     * Computed lazily, so the asset config is queried at most once per instance.
     */
    private val backgroundUrl: String by lazy {
        assetConfigUseCase.getAssetUrl(
            AssetKey.DISCOVER_V4_BACKGROUND_V2,
            AssetConfigModule.defaultLimitedDimension,
            takeFromCdn = true,
        )
    }
    override val screenId: String get() = backgroundUrl

    override fun setRefreshing(refreshing: Boolean) {
        // Each call cancels the previous collection and launches a new one, so only one collector
        // writes into backgroundState at a time.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            // A refresh reads from cache only and passes hasJoinedDiscoveryV2 as false; a
            // non-refresh call uses the default policy with it set to true.
            val dataFlow = useCase.execute(
                experimentGuildVoting.variant(),
                hasJoinedDiscoveryV2 = !refreshing,
                fetchPolicy = if (refreshing) FetchPolicy.CacheOnly else FetchPolicy.Default
            )
            dataFlow.collect(BackgroundStateCollector())
        }
    }

    /**
     * Each emitted value replaces backgroundState's value, so the flow holds the latest one; once
     * the job is cancelled, collection stops and no further writes happen.
     */
    private inner class BackgroundStateCollector : FlowCollector<GuildLandingScreenData> {
        override suspend fun emit(value: GuildLandingScreenData) {
            backgroundState.value = value
        }
    }
}
