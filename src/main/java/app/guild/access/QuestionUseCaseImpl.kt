package app.guild.access

import app.content.mapper.toCredits
import app.datacache.ContentfulApi
import app.experiments.ExperimentGuildVoting
import app.graphql3.FinalizeTorchVoteMutation
import app.graphql3.LogTorchViewMutation
import app.graphql3.TorchResultsQuery
import app.graphql4.AssetFlowCollector
import app.graphql4.map
import app.model.Category
import app.model.GuildQuestion
import app.model.TorchVoteState
import app.model.VoteSummary
import app.model.Watchable
import app.network.withFallback
import app.network2.FederationApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The torch voting over the main API (the torches, the viewer's vote on each, its views, the vote's end and results)
 * and the CMS (the questions by key). A failed request gives what the screen does without it: no questions, no torch
 * or vote, a vote not taken, nothing new in the vote.
 */
class QuestionUseCaseImpl(
    private val federationApi: FederationApi,
    private val contentfulApi: ContentfulApi,
    private val experimentGuildVoting: ExperimentGuildVoting,
) : QuestionUseCase {

    override fun fetchQuestions(): Flow<Map<String, GuildQuestion>> =
        flow { emitAll(contentfulApi.loadHome().withFallback(emptyMap())) }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun loadSession(fetchMode: TorchSelector): Flow<Pair<Watchable?, TorchVoteState?>> = flow {
        val torches = with(federationApi) {
            when (fetchMode) {
                // Categories other than these four have no torch.
                is TorchSelector.ByTorchCategory -> when (fetchMode.category) {
                    Category.Torches -> fetchTorches()
                    Category.Films -> fetchFilms()
                    Category.KidsTorches -> fetchKidsTorches()
                    Category.KidsFilms -> fetchKidsFilms()
                    else -> emptyFlow<AssetFlowCollector<Watchable?>>()
                }
                is TorchSelector.ByTorchId -> fetchTorchById(fetchMode.torchId)
                // The viewer's next torch is the open one until its vote ends; repeats only while guild voting is on.
                TorchSelector.NextTorch, TorchSelector.Current, TorchSelector.Initial ->
                    fetchNextTorch(doNotRepeat = !experimentGuildVoting.isEnabled())
            }
        }
        emitAll(torches.withFallback(null).flatMapLatest { torch ->
            val vote = torch?.id?.let { federationApi.scanItem(it).withFallback(null) } ?: flowOf(null)
            vote.map { torch to it }
        })
    }

    /** Logs the viewer's watch time [index] (seconds) on the torch; the vote learns whether it was watched to the end. */
    override fun selectItem(guildId: String, index: Int): Flow<TorchVoteState> = flow {
        emitAll(federationApi.logTorchView(guildId, index).results<LogTorchViewMutation.Data, TorchVoteState> { data ->
            TorchVoteState(watchComplete = data?.logViewWithWatchComplete?.watchComplete)
        }.withFallback(TorchVoteState.EMPTY))
    }

    override fun submitAnswer(guildId: String, state: TorchVoteState): Flow<Boolean> =
        flow { emitAll(federationApi.loadItems(guildId, state).withFallback(false)) }

    /** The torch's results: its score, and the tiers that it is placed in. */
    override fun fetchKidsQuestions(guildId: String): Flow<VoteSummary> = flow {
        emitAll(federationApi.getTorchResults(guildId).results<TorchResultsQuery.Data, VoteSummary?> { data ->
            data?.torchVoteScoreAndConfidence?.toCredits()
        }.withFallback(null).filterNotNull())
    }

    /** Ends the viewer's vote on the torch. */
    override fun refresh(guildId: String): Flow<TorchVoteState> = flow {
        emitAll(federationApi.finalizeTorchVote(guildId).results<FinalizeTorchVoteMutation.Data, TorchVoteState> { data ->
            TorchVoteState(finalized = data?.finalizeTorchVote)
        }.withFallback(TorchVoteState.EMPTY))
    }

    /** The main API's results of an operation, with its data mapped by [transform]. */
    @Suppress("UNCHECKED_CAST")
    private fun <D, T> Flow<Any?>.results(transform: (D?) -> T): Flow<AssetFlowCollector<T>> =
        map { (it as AssetFlowCollector<D?>).map(transform) }
}
