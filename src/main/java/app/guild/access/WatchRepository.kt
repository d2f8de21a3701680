/*
 * Serves watch content as flows by passing the torch, page, item and related lookups to the
 * federation API and the home layout lookup to the content API, wrapping each result with
 * withDefault and a fallback value. fetchTorches takes more than one step: a selector picks which
 * federation call to run, then each torch it emits is paired with the scan item looked up by its
 * scanId.
 */
package app.guild.access

import app.datacache.ContentfulApi
import app.experiments.ExperimentGuildVoting
import app.model.Category
import app.model.TorchVoteState
import app.model.Watchable
import app.network2.FederationApi
import app.prefs.KeyValueStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class WatchRepository(
    private val contentfulApi: ContentfulApi,
    private val federationApi: FederationApi,
    private val storage: KeyValueStorage,
    private val experimentGuildVoting: ExperimentGuildVoting,
): WatchDataSource {
    override suspend fun loadItems(torchId: String, voteState: TorchVoteState?): Flow<Boolean> {
        // An empty vote state gives true at once and makes no federation request.
        if (voteState == TorchVoteState.empty) return flowOf(true)

        return federationApi
            .loadItems(torchId, voteState)
            .withDefault(false)
    }

    override suspend fun fetchTorches(type: TorchSelector): Flow<Pair<Watchable<Any>?, TorchVoteState?>> {
        return federationApi.run {
            when (type) {
                is TorchSelector.ByTorchCategory -> {
                    // Categories outside these four map to an empty flow and make no federation
                    // request.
                    when (type.category) {
                        Category.Torches -> fetchTorches()
                        Category.Films -> fetchFilms()
                        Category.KidsTorches -> fetchKidsTorches()
                        Category.KidsFilms -> fetchKidsFilms()
                        else -> emptyFlow<Watchable<Any>>()
                    }
                }
                is TorchSelector.ByTorchId -> {
                    fetchTorchById(type.torchId)
                }
                TorchSelector.NextTorch, TorchSelector.Current, TorchSelector.Initial -> {
                    // Current and Initial make the same request as NextTorch; doNotRepeat is true
                    // only when the voting experiment is disabled.
                    val doNotRepeat = !experimentGuildVoting.isEnabled()
                    fetchNextTorch(doNotRepeat)
                }
            }
        }
            .withDefault(null)
            .flatMapLatest { watchableItem ->
                val scanId = watchableItem?.scanId
                // flatMapLatest drops the scan lookup for an earlier torch when a new one arrives;
                // a null torch, or one without a scanId, is paired with null.
                val resultFlow = if (watchableItem == null || scanId == null) {
                    flowOf(null)
                } else {
                    federationApi.scanItem(scanId)
                        .withDefault(null)
                        .let { scanItem -> scanItem ?: flowOf(null) }
                }

                // Combining with a one-value flow gives one pair per scan result, each carrying
                // the same torch.
                combine(flowOf(watchableItem), resultFlow) { i, r ->
                    i to r
                }
            }
    }

    override suspend fun loadTorch(torchId: String): Flow<Watchable<Any>?> {
        return federationApi.loadTorch(torchId)
            .withDefault(null)
    }

    override suspend fun loadPage(pageId: String, pageIndex: Int): Flow<TorchPage?> {
        return federationApi.loadPage(pageId, pageIndex)
            .withDefault(null)
    }

    override suspend fun loadHome(): Flow<Map<String, HomeModel>?> {
        return contentfulApi.loadHome()
            .withDefault((emptyMap()))
    }

    override suspend fun loadRelated(torchId: String): Flow<Watchable<RelatedItem>?> {
        return federationApi.loadRelated(torchId)
            .withDefault((null))
    }
}
