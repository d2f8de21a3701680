package app.network2

import app.content.mapper.toProject
import app.content.mapper.toWatchPosition
import app.content.mapper.toWatchable
import app.graphql.types.CreatePifAttributionInput
import app.graphql.types.CreateReactionsInput
import app.graphql.types.TorchVoteInput
import app.graphql.types.UpdateUserProfileInput
import app.graphql.types.UpdateElveRioInput
import app.graphql.types.WatchPositionInput
import app.graphql3.AllLivestreamsForProjectQuery
import app.graphql3.AllLivestreamsQuery
import app.graphql3.AllProjectsQuery
import app.graphql3.AllowedProjectSlugsQuery
import app.graphql3.ContentRatingPreferencesQuery
import app.graphql3.CreatePifAttributionMutation
import app.graphql3.CreateReactionMutation
import app.graphql3.EpisodeByGuidQuery
import app.graphql3.EpisodeScenesQuery
import app.graphql3.EpisodeSourceUrlQuery
import app.graphql3.FinalizeTorchVoteMutation
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql3.GuildUserNextTorchQuery
import app.graphql3.ImageOptionsQuery
import app.graphql3.IsGuildMemberQuery
import app.graphql3.LivestreamByIdQuery
import app.graphql3.LogTorchViewMutation
import app.graphql3.NextFilmQuery
import app.graphql3.NextKidsFilmQuery
import app.graphql3.NextKidsTorchQuery
import app.graphql3.NextTorchQuery
import app.graphql3.ProfileQuery
import app.graphql3.ProjectNameQuery
import app.graphql3.ProjectPIFDeepLinkQuery
import app.graphql3.ProjectPIFEnabledQuery
import app.graphql3.ProjectQuery
import app.graphql3.RecommendationsQuery
import app.graphql3.SubmitVoteMutation
import app.graphql3.TorchDetailsQuery
import app.graphql3.TorchResultsQuery
import app.graphql3.TorchVoteStateQuery
import app.graphql3.UpdateUserProfileMutation
import app.graphql3.UpdateElveRioMutation
import app.graphql3.UpsertWatchPositionMutation
import app.graphql3.WatchHistoryQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.ApolloResponseFlow
import app.graphql4.FetchPolicyOptions
import app.graphql4.toFetchPolicy
import app.localcache.SettingsStore
import app.model.Project
import app.model.TextWithIcon
import app.model.TorchVote
import app.model.ViewMetrics
import app.model.Watchable
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.isFromCache
import kotlinx.coroutines.flow.Flow
import app.content.mapper.toPlaybackPosition
import app.content.mapper.toPlayableCompact
import app.content.mapper.toShow
import app.graphql4.AssetFlowCollector
import app.model.PlayableCompact
import app.model.Show
import app.model.TorchVoteState
import ng.e_2
import wt.g_2
import app.content.mapper.toResumePosition
import app.content.mapper.toSeasonFromDto
import app.content.mapper.toVideoAsset
import app.model.WatchPosition
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each method builds one GraphQL query or mutation and exposes its responses as a Flow. Queries
 * pick either defaultFetchPolicy, a fixed policy, or a caller option that falls back to the
 * default.
 */
abstract class BaseApiClient(
    serverUrl: String,
    cacheFactory: NormalizedCacheFactory,
    val defaultFetchPolicy: FetchPolicy,
    val guildExperiment: String
) : ApolloClientHandler(serverUrl, cacheFactory), FederationApi {

    /**
     * simpleName is null for anonymous subclasses, which then get an empty name.
     */
    val className: String = this::class.simpleName ?: ""

    /**
     * Watch positions parsed from network responses are written here. It is called once per season
     * plus once more per project response.
     */
    abstract fun createFetchBuilder(): SettingsStore

    override suspend fun fetchDetailsOverride(torchId: String): Flow<Any?> {
        val responses = apolloClient.query(TorchDetailsQuery(torchId)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchFlagsOverride(): Flow<Any?> {
        // NetworkFirst asks the server first and falls back to the cache only when the network
        // request fails.
        val responses = apolloClient.query(IsGuildMemberQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchEntryByPairOverride(projectSlug: String, source: String, confirmed: Boolean): Flow<Any?> {
        // The second input field is always sent as true, whatever the caller passes.
        val input = CreatePifAttributionInput(projectSlug, true, source)
        val responses = apolloClient.mutation(CreatePifAttributionMutation(input, confirmed)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchPolicyOverride(): Flow<Any?> {
        val responses = apolloClient.query(WatchHistoryQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchPagedItemsOverride(position: Int, guid: String): Flow<Any?> {
        val input = WatchPositionInput(guid, position)
        val responses = apolloClient.mutation(UpsertWatchPositionMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchWithFlagsOverride(
        slug: String,
        includeSeasons: Boolean,
        includeTitles: Boolean,
        includeStories: Boolean,
        includeMetrics: Boolean,
        includeWatchPositions: Boolean,
        options: FetchPolicyOptions
    ): Flow<Any?> {
        // ProjectQuery takes its flags in its own positional order, with stories before seasons.
        // This is not the method's parameter order, so swapping arguments silently changes which
        // sections are requested.
        val query = ProjectQuery(slug, includeStories, includeSeasons, includeTitles, includeWatchPositions, includeMetrics)
        val call = apolloClient.query(query)
        val fetchPolicy = options.toFetchPolicy()
        // If the options map to no policy, defaultFetchPolicy is used instead.
        val responses = call.fetchPolicy(fetchPolicy ?: defaultFetchPolicy).toFlow()
        // The Triple holds the project, the stories list and the metrics, in that order, and any
        // of them may be null on its own. The two parse calls that write watch positions run
        // before metrics are read.
        return ApolloResponseFlow(responses).mapResponse { response ->
            Triple(parseGuildRoles(response), parseMemberList(response), parseUsageTotals(response))
        }
    }

    override suspend fun fetchByFlagOverride(enabled: Boolean): Flow<Any?> {
        val responses = apolloClient.query(RecommendationsQuery(enabled)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getAllowedProjectSlugs(): Flow<Any?> {
        val responses = apolloClient.query(AllowedProjectSlugsQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getNextKidsTorch(): Flow<Any?> {
        val responses = apolloClient.query(NextKidsTorchQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun fetchUserByNameOverride(value: String): Flow<Any?> {
        // Only the ninth field is sent. Absent fields are left out of the request rather than sent
        // as null.
        val input = UpdateUserProfileInput(
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.presentIfNotNull(value)
        )
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getNextTorch(): Flow<Any?> {
        val responses = apolloClient.query(NextTorchQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getImageOptions(): Flow<Any?> {
        val responses = apolloClient.query(ImageOptionsQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getGuildUserNextTorch(enabled: Boolean): Flow<Any?> {
        // The first variable is always false, and only the second follows the caller.
        val query = GuildUserNextTorchQuery(Optional.present(false), Optional.present(enabled))
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getTorchVoteState(torchId: String): Flow<Any?> {
        val responses = apolloClient.query(TorchVoteStateQuery(torchId)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getEpisodeSourceUrl(guid: String): Flow<Any?> {
        val query = EpisodeSourceUrlQuery(Optional.present(guid))
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getNextFilm(): Flow<Any?> {
        val responses = apolloClient.query(NextFilmQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getNextKidsFilm(): Flow<Any?> {
        val responses = apolloClient.query(NextKidsFilmQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getLivestream(id: Int): Flow<Any?> {
        // The query takes the id as a string, so 42 is sent as "42".
        val query = LivestreamByIdQuery(id.toString())
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateName(firstName: String, lastName: String): Flow<Any?> {
        // Both names are always present because the parameters are non-null. The remaining profile
        // fields are omitted.
        val input = UpdateUserProfileInput(Optional.presentIfNotNull(firstName), Optional.presentIfNotNull(lastName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getEpisodeScenes(guid: String): Flow<Any?> {
        val responses = apolloClient.query(EpisodeScenesQuery(guid)).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectPifDeepLink(slug: String): Flow<Any?> {
        // CacheFirst answers from the cache whenever an entry exists, so later server changes are
        // not seen until that entry is gone.
        val responses = apolloClient.query(ProjectPIFDeepLinkQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getAllLivestreams(): Flow<Any?> {
        val responses = apolloClient.query(AllLivestreamsQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun finalizeTorchVote(torchId: String): Flow<Any?> {
        val responses = apolloClient.mutation(FinalizeTorchVoteMutation(torchId)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectPifEnabled(slug: String): Flow<Any?> {
        // CacheFirst answers from the cache whenever an entry exists, so later server changes are
        // not seen until that entry is gone.
        val responses = apolloClient.query(ProjectPIFEnabledQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun createReactions(reactions: List<TextWithIcon>): Flow<Any?> {
        val responses = apolloClient.mutation(CreateReactionMutation(toRequestModels(reactions))).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getLivestreamsForProject(projectSlug: String): Flow<Any?> {
        val query = AllLivestreamsForProjectQuery(projectSlug)
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateElveRio(viewerId: String, value: String): Flow<Any?> {
        // Only the viewer id and the fourth field are sent, and the two fields between them stay
        // absent.
        val input = UpdateElveRioInput(viewerId, Optional.Absent, Optional.Absent, Optional.present(value))
        val responses = apolloClient.mutation(UpdateElveRioMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectName(slug: String): Flow<Any?> {
        val responses = apolloClient.query(ProjectNameQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun logTorchView(torchId: String, position: Int): Flow<Any?> {
        // The position is always sent, including 0.
        val responses = apolloClient.mutation(LogTorchViewMutation(torchId, Optional.present(position))).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getEpisodeByGuid(
        guid: String,
        includeProject: Boolean,
        includeSeason: Boolean,
        projectSlug: String
    ): Flow<Any?> {
        val query = EpisodeByGuidQuery(Optional.presentIfNotNull(guid), includeProject, includeSeason)
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getAllProjects(enabled: Boolean): Flow<Any?> {
        val responses = apolloClient.query(AllProjectsQuery(enabled)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getTorchResults(torchId: String): Flow<Any?> {
        val query = TorchResultsQuery(Optional.present(torchId))
        val responses = apolloClient.query(query).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getContentRatingPreferences(): Flow<Any?> {
        val responses = apolloClient.query(ContentRatingPreferencesQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getGuildLandingData(options: FetchPolicyOptions): Flow<Any?> {
        val call = apolloClient.query(GuildLandingFederationDataQuery())
        val fetchPolicy = options.toFetchPolicy()
        // If the options map to no policy, defaultFetchPolicy is used instead.
        val responses = call.fetchPolicy(fetchPolicy ?: defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun submitVote(torchId: String, vote: TorchVote, experiments: Array<String>): Flow<Any?> {
        // The guild experiment is always sent first, followed by any extra experiments
        val experimentList = arrayOf(guildExperiment, *experiments).filterNotNull().joinToString()
        val input = TorchVoteInput(
            torchId,
            Optional.presentIfNotNull(vote.answer),
            Optional.Absent,
            Optional.presentIfNotNull(vote.reason),
            Optional.presentIfNotNull(vote.rating),
            Optional.presentIfNotNull(vote.feedback),
            Optional.Absent,
            Optional.Absent,
            Optional.presentIfNotNull(vote.platform),
            Optional.presentIfNotNull(vote.source),
            Optional.presentIfNotNull(vote.medium),
            Optional.presentIfNotNull(vote.campaign),
            Optional.presentIfNotNull(vote.content),
            Optional.present(experimentList)
        )
        val responses = apolloClient.mutation(SubmitVoteMutation(Optional.present(input))).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateFirstName(firstName: String): Flow<Any?> {
        // Only the first name is set, and every later field stays absent.
        val input = UpdateUserProfileInput(Optional.presentIfNotNull(firstName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateLastName(lastName: String): Flow<Any?> {
        // The first name is explicitly absent so that only the last name is sent.
        val input = UpdateUserProfileInput(Optional.Absent, Optional.presentIfNotNull(lastName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProfile(): Flow<Any?> {
        val responses = apolloClient.query(ProfileQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * This must only receive ProjectQuery responses, because a response with any other data type
     * fails the cast. It returns null when there is no data or no project fragment.
     */
    fun parseGuildRoles(response: ApolloResponse<*>): Project? {
        // Fresh network data refreshes the stored watch positions before mapping
        if (!response.isFromCache) {
            (response.data as ProjectQuery.Data?)?.project?.projectFragment?.seasons?.forEach { season ->
                createFetchBuilder().putAll(
                    season?.episodes
                        ?.map { it?.episodeFragment }
                        ?.associate { episode ->
                            (episode?.guid ?: "") to episode?.watchPosition?.toWatchPosition()
                        }
                        ?: emptyMap()
                )
            }
            // Titles are keyed by id, not guid, and go into the same store as episodes. An episode
            // and a title sharing a key leave the title's value.
            createFetchBuilder().putAll(
                (response.data as ProjectQuery.Data?)?.project?.projectFragment?.titles
                    ?.associate { title ->
                        (title?.id ?: "") to title?.watchPosition?.toWatchPosition()
                    }
                    ?: emptyMap()
            )
        }
        return (response.data as ProjectQuery.Data?)?.project?.projectFragment?.toProject()
    }

    /**
     * Edges with no node, or that toWatchable cannot map, are dropped, so the list can be shorter
     * than the edge count. It is null when there are no stories.
     */
    fun parseMemberList(response: ApolloResponse<*>): List<Watchable>? {
        // Fresh network data refreshes the stored watch positions before mapping
        if (!response.isFromCache) {
            // Store writes happen only for network responses, so cache hits never overwrite
            // positions. A missing content id becomes the "" key, and among duplicates the last
            // one wins.
            createFetchBuilder().putAll(
                (response.data as ProjectQuery.Data?)?.stories?.storiesFragment?.edges
                    ?.associate { edge ->
                        val content = edge?.node?.content
                        (content?.id ?: "") to content?.watchPosition?.toWatchPosition()
                    }
                    ?: emptyMap()
            )
        }
        return (response.data as ProjectQuery.Data?)?.stories?.storiesFragment?.edges?.mapNotNull { edge ->
            edge?.node?.toWatchable()
        }
    }

    /**
     * This returns null only when metrics is absent. An empty list yields ViewMetrics() unchanged,
     * and null entries add nothing.
     */
    fun parseUsageTotals(response: ApolloResponse<*>): ViewMetrics? {
        val metrics = (response.data as ProjectQuery.Data?)?.metrics ?: return null
        // For example, entries (2, 1.5), null and (3, 0.5) add 5 to count and 2.0 to total. Long
        // addition wraps on overflow without an error.
        return metrics.fold(ViewMetrics()) { acc, metric ->
            ViewMetrics(
                acc.count + (metric?.count ?: 0L),
                acc.total + (metric?.total ?: 0.0)
            )
        }
    }

    fun toRequestModel(item: TextWithIcon): CreateReactionsInput {
        return CreateReactionsInput(
            count = item.count,
            url = item.url,
            icon = item.icon
        )
    }

    /**
     * Order and length match the input, so an empty list gives an empty request list.
     */
    fun toRequestModels(list: List<TextWithIcon>): List<CreateReactionsInput> {
        return list.map { toRequestModel(it) }
    }

    /**
     * Turns each query result into exactly one AssetFlowCollector and passes it downstream before
     * returning. The other mappers below follow the same pattern.
     */
    internal class ListResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<List<PlayableCompact>, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler
    ): g_2<e_2<AllLivestreamsForProjectQuery.Data>> {
        override suspend fun b(value: e_2<AllLivestreamsForProjectQuery.Data>) {
            val exception = value.e
            // Branch order sets precedence. With ignoreErrors false, any exception wins. With it
            // true, a true value.a() still gives Success when an exception is set, and the
            // exception is reported only when value.a() is false.
            val result: AssetFlowCollector<List<PlayableCompact>, Throwable> = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // Null livestreams and those without metadata are dropped. A missing project
                    // or list gives an empty list, not an error.
                    AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                        livestream?.livestreamMetadataFragment?.toPlayableCompact()
                    } ?: emptyList())
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.project?.livestreams?.mapNotNull { livestream ->
                    livestream?.livestreamMetadataFragment?.toPlayableCompact()
                } ?: emptyList())
            }

            downstream.b(result)
        }
    }

    internal class BooleanResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<TorchVoteState?, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler,
    ): g_2<e_2<LogTorchViewMutation.Data>> {
        override suspend fun b(value: e_2<LogTorchViewMutation.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // A missing watchComplete gives Success(null) rather than an error.
                    AssetFlowCollector.Success(value.c?.logViewWithWatchComplete?.watchComplete?.let { watchComplete ->
                        TorchVoteState(watchLater = watchComplete)
                    })
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.logViewWithWatchComplete?.watchComplete?.let { watchComplete ->
                    TorchVoteState(watchLater = watchComplete)
                })
            }

            downstream.b(result)
        }
    }

    internal class MapResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<List<Show>, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler,
        private val apiClient: BaseApiClient
    ): g_2<e_2<AllProjectsQuery.Data>> {
        override suspend fun b(value: e_2<AllProjectsQuery.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }

                    // Store the playback positions of the returned projects, keyed by guid
                    apiClient.fetchBuilder.putAll( value.c?.projects?.map { project ->
                        project?.continueWatching
                    }?.associate {
                        (it?.continueWatchingMetaFragment?.guid ?: "") to it?.watchPosition?.toPlaybackPosition()
                    } ?: mapOf() )

                    // The putAll above runs before this Success is sent, so fetchBuilder already
                    // holds the positions when downstream receives the list.
                    AssetFlowCollector.Success(value.c?.projects?.mapNotNull { project ->
                        project?.toShow()
                    } ?: emptyList())
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> {
                    // associate keeps the last value for a repeated key. Projects with no
                    // continueWatching or no guid all share one fallback key, so only one entry
                    // survives for them. Their position may be stored as null.
                    apiClient.fetchBuilder.putAll( value.c?.projects?.map { project ->
                        project?.continueWatching
                    }?.associate {
                        (it?.continueWatchingMetaFragment?.guid ?: "") to it?.watchPosition?.toPlaybackPosition()
                    } ?: mapOf() )

                    AssetFlowCollector.Success(value.c?.projects?.mapNotNull { project ->
                        project?.toShow()
                    } ?: emptyList())
                }
            }

            downstream.b(result)
        }
    }

    internal class FlagResultMapper internal constructor(
        private val downstream: g_2<AssetFlowCollector<Boolean, Throwable>>,
        private val ignoreErrors: Boolean,
        private val apolloClientHandler: ApolloClientHandler
    ): g_2<e_2<UpdateUserProfileMutation.Data>> {
        override suspend fun b(value: e_2<UpdateUserProfileMutation.Data>) {
            val exception = value.e
            val result = when {
                !ignoreErrors && exception != null -> AssetFlowCollector.ErrorResult(exception)
                value.a() -> {
                    apolloClientHandler.logger().e { "${value.d}" }
                    // A response without an id gives Success(false), not an error.
                    AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
                }
                exception != null -> AssetFlowCollector.ErrorResult(exception)
                else -> AssetFlowCollector.Success(value.c?.updateUserProfile?.id != null)
            }

            downstream.b(result)
        }
    }



    /**
     * The log text is built eagerly from d before logging. This wrapper only hands that fixed
     * string to the logger as a message supplier.
     */
    private class StatusLogMessage(private val s: String) : Function0<String> {
        override fun invoke(): String = s
    }

    private class ObjectListCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<ContentRatingPreferencesQuery.Data>> {

        override suspend fun emit(value: e_2<ContentRatingPreferencesQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                // When ignoreErrors is true and an error is present, data is still mapped only if
                // a() is true. Otherwise the error is emitted, so ignoreErrors changes nothing
                // unless a() holds.
                ignoreErrors || apolloError == null -> when {
                    // This branch logs d and then maps c even if an error is present. The error
                    // itself is dropped from the result.
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(preferences(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(preferences(value.c))
                }
                else -> AssetFlowCollector.ErrorResult(apolloError)
            }
            // Every upstream value produces exactly one downstream emission, either Success or
            // ErrorResult.
            downstream.emit(out)
        }

        private fun preferences(data: ContentRatingPreferencesQuery.Data?): Collection<Any?> {
            val pref = data?.elveRioChoices?.contentRatingPreferences
            // A null at any level of the path yields an empty list rather than an error.
            return pref?.map { toVideoAsset(it) } ?: emptyList()
        }
    }

    private class NullableStringCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<UpdateUserProfileMutation.Data>> {

        override suspend fun emit(value: e_2<UpdateUserProfileMutation.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(hasId(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(hasId(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * The result is true only when the response carries a non-null profile id. A missing
         * payload counts as false.
         */
        private fun hasId(data: UpdateUserProfileMutation.Data?): Boolean =
            data?.updateUserProfile?.id != null
    }

    private class StringListCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<AllowedProjectSlugsQuery.Data>> {

        override suspend fun emit(value: e_2<AllowedProjectSlugsQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(slugs(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(slugs(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * Null project entries and null slugs are dropped, so the list can be shorter than
         * projects.
         */
        private fun slugs(data: AllowedProjectSlugsQuery.Data?): List<String> =
            data?.projects?.mapNotNull { it?.slug } ?: emptyList()
    }

    private class BooleanResultCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
    ) : FlowCollector<e_2<UpdateElveRioMutation.Data>> {

        override suspend fun emit(value: e_2<UpdateElveRioMutation.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        AssetFlowCollector.Success(hasSuccess(value.c))
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> AssetFlowCollector.Success(hasSuccess(value.c))
                }
                else ->
                    AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        /**
         * A null success flag counts as false, the same as an explicit false.
         */
        private fun hasSuccess(data: UpdateElveRioMutation.Data?): Boolean =
            data?.viewerProfiles?.update?.success == true
    }

    private class ResponseMapCollector(
        private val downstream: FlowCollector<AssetFlowCollector>,
        private val ignoreErrors: Boolean,
        private val handler: ApolloClientHandler,
        private val client: BaseApiClient,
    ) : FlowCollector<e_2<RecommendationsQuery.Data>> {

        override suspend fun emit(value: e_2<RecommendationsQuery.Data>) {
            val apolloError = value.e
            val out: AssetFlowCollector = when {
                ignoreErrors || apolloError == null -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(handler).e(
                            StatusLogMessage(value.d.toString()),
                        )
                        mapData(value.c)
                    }
                    apolloError != null -> AssetFlowCollector.ErrorResult(apolloError)
                    else -> mapData(value.c)
                }
                else -> AssetFlowCollector.ErrorResult(apolloError)
            }
            downstream.emit(out)
        }

        // Stores each season's watch positions keyed by episode guid, then maps the projects.
        private fun mapData(data: RecommendationsQuery.Data?): AssetFlowCollector {
            // Watch positions for every season are stored before any project is mapped to the
            // result list.
            data?.projects?.forEach { projectOrNode ->
                val project: RecommendationsQuery.Project_or_ProjectNode? = projectOrNode
                // A null project is skipped here and again in the mapping below.
                if (project == null) return@forEach
                project.seasons?.forEach { season ->
                    val store = client.createFetchBuilder()
                    val map: Map<String, WatchPosition?> =
                        season?.episodes?.associate { ep ->
                            (ep?.guid ?: "") to ep?.watchPosition?.let { toResumePosition(it) }
                        } ?: emptyMap()
                    store.putAll(map)
                }
            }
            val projectList = data?.projects
            // A null projects list gives Success with an empty list, never an ErrorResult.
            val seasonsList: List<app.model.Project> =
                if (projectList == null) {
                    emptyList()
                } else {
                    projectList.mapNotNull { p ->
                        val project = p ?: return@mapNotNull null
                        toSeasonFromDto(project)
                    }
                }
            return AssetFlowCollector.Success(seasonsList)
        }
    }
}
