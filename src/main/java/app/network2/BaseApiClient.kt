/*
 * Implements the federation API over an Apollo GraphQL client in two layers. The lower layer
 * issues one query or mutation per method, turns the call into a flow of responses and wraps it in
 * ApolloResponseFlow. Each response is mapped to its raw data, typed as Any?. Queries use a fixed
 * policy, the constructor's defaultFetchPolicy, or a policy derived from FetchPolicyOptions, while
 * mutations set none. The upper layer calls those methods and, through the private results helper,
 * casts each emitted AssetFlowCollector back to the operation's Data type and maps it to a domain
 * model or a flag. Project responses also write episode, video and story watch positions into the
 * store that subclasses supply through createFetchBuilder, but only when the response came from
 * the network.
 */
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
import app.graphql3.EmotesQuery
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
import app.emotes.model.Emote
import app.graphql4.ApolloClientHandler
import app.graphql4.ApolloResponseFlow
import app.graphql4.FetchPolicyOptions
import app.graphql4.toFetchPolicy
import app.localcache.WatchPositionStore as SettingsStore
import app.model.Project
import app.model.TextWithIcon
import app.model.TorchVote
import app.model.ViewMetrics
import app.model.Watchable
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.isFromCache
import kotlinx.coroutines.flow.Flow
import app.content.mapper.VideoMapper
import app.content.mapper.toFeedEntry
import app.content.mapper.toLivestream
import app.content.mapper.toPlayableFull
import app.content.mapper.toProjectMetadata
import app.graphql3.ViewerRegionQuery
import app.graphql3.UserQuery
import app.graphql4.AssetFlowCollector
import app.graphql4.map
import app.model.ContentRatingPreference
import app.model.Livestream
import app.model.PIFAttributionData
import app.model.ProjectMetadata
import app.model.TorchVoteState
import app.model.User
import app.model.UserProfile
import kotlinx.coroutines.flow.map

/**
 * Subclasses supply the server URL, the normalized cache factory and the watch-position store.
 * defaultFetchPolicy covers each query here that neither fixes its own policy nor gets one from
 * FetchPolicyOptions. guildExperiment is put first in the experiment list of every vote sent
 * through submitVote.
 */
abstract class BaseApiClient(
    serverUrl: String,
    cacheFactory: NormalizedCacheFactory,
    val defaultFetchPolicy: FetchPolicy,
    val guildExperiment: String
) : ApolloClientHandler(serverUrl, cacheFactory), FederationApi {

    /**
     * simpleName is null for anonymous classes, so this falls back to an empty string and the
     * field stays non-nullable.
     */
    val className: String = this::class.simpleName ?: ""

    /**
     * This is called again at every write in parseGuildRoles and parseMemberList rather than kept
     * in a field. parseGuildRoles calls it once per season plus once for the videos, so each call
     * must hand back the store that should receive those positions.
     */
    abstract fun createFetchBuilder(): SettingsStore

    /**
     * Reads the details of one torch under the default policy; fetchTorchById and loadTorch read
     * the TorchDetailsQuery data from this flow.
     */
    override suspend fun fetchDetailsOverride(torchId: String): Flow<Any?> {
        val responses = apolloClient.query(TorchDetailsQuery(torchId)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * NetworkFirst reads membership from the server when it is reachable and falls back to the
     * cache on a network error; isElveRioMemberSuspend turns the data into a Boolean.
     */
    override suspend fun fetchFlagsOverride(): Flow<Any?> {
        val responses = apolloClient.query(IsGuildMemberQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * The input takes projectSlug first, a fixed true second and source third, while confirmed
     * goes to the mutation itself rather than the input. Like every mutation here, the call goes
     * to toFlow without a fetch policy.
     */
    override suspend fun fetchEntryByPairOverride(projectSlug: String, source: String, confirmed: Boolean): Flow<Any?> {
        val input = CreatePifAttributionInput(projectSlug, true, source)
        val responses = apolloClient.mutation(CreatePifAttributionMutation(input, confirmed)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Reads watch history, preferring the network over the cache.
     */
    override suspend fun fetchPolicyOverride(): Flow<Any?> {
        val responses = apolloClient.query(WatchHistoryQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * The input takes guid before position, the reverse of this method's parameter order.
     */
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
        // The query constructor takes the flags in the order stories, seasons, titles, watch
        // positions, metrics. That differs from this method's parameter order, so check both sides
        // when adding or moving a flag.
        val query = ProjectQuery(slug, includeStories, includeSeasons, includeTitles, includeWatchPositions, includeMetrics)
        val call = apolloClient.query(query)
        val fetchPolicy = options.toFetchPolicy()
        // A null from toFetchPolicy means the options pick no policy, so the client default
        // applies.
        val responses = call.fetchPolicy(fetchPolicy ?: defaultFetchPolicy).toFlow()
        // Each response becomes a Triple of the mapped project, the story watchables and the
        // summed metrics. All three parsers cast data to ProjectQuery.Data, so they fit only
        // responses of this query.
        return ApolloResponseFlow(responses).mapResponse { response ->
            Triple(parseGuildRoles(response), parseMemberList(response), parseUsageTotals(response))
        }
    }

    /**
     * Fetches recommended projects under the default policy; getProjects maps them into Project
     * models.
     */
    override suspend fun fetchByFlagOverride(enabled: Boolean): Flow<Any?> {
        val responses = apolloClient.query(RecommendationsQuery(enabled)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * fetchAllowedProjectSlugs pulls the slug strings out of this data.
     */
    override suspend fun getAllowedProjectSlugs(): Flow<Any?> {
        val responses = apolloClient.query(AllowedProjectSlugsQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getNextKidsTorch(): Flow<Any?> {
        val responses = apolloClient.query(NextKidsTorchQuery()).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Only the ninth field of the profile input is set; the eight before it are Absent, so they
     * are left out of the request. Because value is a non-null String, presentIfNotNull always
     * yields a present value here.
     */
    override suspend fun fetchUserByNameOverride(value: String): Flow<Any?> {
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
        // The first variable is fixed to present(false). enabled fills the second, and
        // fetchNextTorch passes its doNotRepeat flag there.
        val query = GuildUserNextTorchQuery(Optional.present(false), Optional.present(enabled))
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getTorchVoteState(torchId: String): Flow<Any?> {
        val responses = apolloClient.query(TorchVoteStateQuery(torchId)).fetchPolicy(defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * The guid is wrapped as a present optional and the source URL is read network first;
     * sourceUrls extracts the URL string.
     */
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
        // The query takes the livestream id as a String, so the Int is converted; for id 42 the
        // query receives "42".
        val query = LivestreamByIdQuery(id.toString())
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateName(firstName: String, lastName: String): Flow<Any?> {
        // The two names fill the first two input fields positionally. presentIfNotNull never
        // yields Absent here, because both parameters are non-null.
        val input = UpdateUserProfileInput(Optional.presentIfNotNull(firstName), Optional.presentIfNotNull(lastName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getEpisodeScenes(guid: String): Flow<Any?> {
        val responses = apolloClient.query(EpisodeScenesQuery(guid)).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectPifDeepLink(slug: String): Flow<Any?> {
        // CacheFirst answers from the normalized cache when it already holds this project, so a
        // cached deep link is not fetched again. getProjectPifEnabled and getProjectName read the
        // same way.
        val responses = apolloClient.query(ProjectPIFDeepLinkQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getAllLivestreams(): Flow<Any?> {
        val responses = apolloClient.query(AllLivestreamsQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * The flow carries the mutation result as raw data, with no mapper in this class.
     */
    override suspend fun finalizeTorchVote(torchId: String): Flow<Any?> {
        val responses = apolloClient.mutation(FinalizeTorchVoteMutation(torchId)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectPifEnabled(slug: String): Flow<Any?> {
        val responses = apolloClient.query(ProjectPIFEnabledQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Converts the reactions through toRequestModels and sends them in one bulk mutation;
     * sendReactions reads its acknowledgement.
     */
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
        // Only viewerId and the fourth field are set. The two fields between them are Absent and
        // so are left out of the request.
        val input = UpdateElveRioInput(viewerId, Optional.Absent, Optional.Absent, Optional.present(value))
        val responses = apolloClient.mutation(UpdateElveRioMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getProjectName(slug: String): Flow<Any?> {
        val responses = apolloClient.query(ProjectNameQuery(slug)).fetchPolicy(FetchPolicy.CacheFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * position is always sent as a present value, zero included.
     */
    override suspend fun logTorchView(torchId: String, position: Int): Flow<Any?> {
        val responses = apolloClient.mutation(LogTorchViewMutation(torchId, Optional.present(position))).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getEpisodeByGuid(
        guid: String,
        includeProject: Boolean,
        includeSeason: Boolean,
        projectSlug: String
    ): Flow<Any?> {
        // guid is non-null, so presentIfNotNull always wraps it as present; the two flags pass
        // straight to the query.
        val query = EpisodeByGuidQuery(Optional.presentIfNotNull(guid), includeProject, includeSeason)
        val responses = apolloClient.query(query).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun getAllProjects(enabled: Boolean): Flow<AssetFlowCollector<List<ProjectMetadata>>> {
        val responses = apolloClient.query(AllProjectsQuery(enabled)).fetchPolicy(defaultFetchPolicy).toFlow()
        // Null data gives an empty list and null project entries are dropped. For projects [A,
        // null, B], this emits the metadata of A and B.
        return ApolloResponseFlow(responses).mapResponse { it.data?.projects?.mapNotNull { project -> project?.toProjectMetadata() }.orEmpty() }
    }

    override suspend fun getTorchResults(torchId: String): Flow<Any?> {
        // The torch id is wrapped as a present optional and results are read under the default
        // policy.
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
        // Uses the same fallback as fetchWithFlagsOverride: options that yield no policy use
        // defaultFetchPolicy.
        val fetchPolicy = options.toFetchPolicy()
        val responses = call.fetchPolicy(fetchPolicy ?: defaultFetchPolicy).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Builds a TorchVoteInput from the vote and joins the experiments into one comma-separated
     * string. For guildExperiment "g" and experiments ["x", "y"], the string is "g, x, y"; with an
     * empty array it is just "g".
     */
    override suspend fun submitVote(torchId: String, vote: TorchVote, experiments: Array<String>): Flow<Any?> {
        // The guild experiment is always sent first, followed by any extra experiments
        val experimentList = arrayOf(guildExperiment, *experiments).filterNotNull().joinToString()
        // Each vote field that is null becomes Absent, so only the fields that hold a value are
        // sent. The third, seventh and eighth fields are always Absent, and the experiment string
        // is always present.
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
        // The whole input is wrapped as present, so the mutation always carries it.
        val responses = apolloClient.mutation(SubmitVoteMutation(Optional.present(input))).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    override suspend fun updateFirstName(firstName: String): Flow<Any?> {
        val input = UpdateUserProfileInput(Optional.presentIfNotNull(firstName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * The first field is set to Absent explicitly so that the last name lands in the second
     * position.
     */
    override suspend fun updateLastName(lastName: String): Flow<Any?> {
        val input = UpdateUserProfileInput(Optional.Absent, Optional.presentIfNotNull(lastName))
        val responses = apolloClient.mutation(UpdateUserProfileMutation(input)).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Reads the profile network first; getViewerHydrationSuspend maps its user into a User.
     */
    override suspend fun getProfile(): Flow<Any?> {
        val responses = apolloClient.query(ProfileQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data }
    }

    /**
     * Maps the project of a ProjectQuery response. For network responses only, it first stores the
     * watch position of each listed episode of each season and of each project video. Episodes are
     * keyed by guid, and a missing guid becomes the empty string. Because associate keeps the last
     * value per key, two keyless entries leave only the later one under "". The cast throws
     * ClassCastException if the data belongs to another operation.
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
            // Videos are keyed by their id converted with toString rather than by a guid, so a
            // video with id 7 is stored under "7".
            createFetchBuilder().putAll(
                (response.data as ProjectQuery.Data?)?.project?.projectFragment?.videos
                    ?.associate { title ->
                        (title?.id?.toString() ?: "") to title?.watchPosition?.toWatchPosition()
                    }
                    ?: emptyMap()
            )
        }
        // The mapping runs for cached responses too; only the store writes above are skipped for
        // them.
        return (response.data as ProjectQuery.Data?)?.project?.projectFragment?.toProject()
    }

    /**
     * For network responses, stores the watch position of each story's video keyed by its guid,
     * then returns the story nodes mapped to watchables. A missing edge list returns null, not an
     * empty list, and edges with no node are dropped.
     */
    fun parseMemberList(response: ApolloResponse<*>): List<Watchable>? {
        // Fresh network data refreshes the stored watch positions before mapping
        if (!response.isFromCache) {
            createFetchBuilder().putAll(
                (response.data as ProjectQuery.Data?)?.stories?.storiesFragment?.edges
                    ?.associate { edge ->
                        val content = edge?.node?.video
                        (content?.guid ?: "") to content?.watchPosition?.toWatchPosition()
                    }
                    ?: emptyMap()
            )
        }
        return (response.data as ProjectQuery.Data?)?.stories?.storiesFragment?.edges?.mapNotNull { edge ->
            edge?.node?.toWatchable()
        }
    }

    /**
     * Sums the metrics across entries, and a null entry or field adds zero. For entries (10 views,
     * 1.5 per minute) and (null, 2.0), the result is 10 total views and 3.5 views per minute. A
     * missing metrics list returns null, while an empty list returns the ViewMetrics() starting
     * value.
     */
    fun parseUsageTotals(response: ApolloResponse<*>): ViewMetrics? {
        val metrics = (response.data as ProjectQuery.Data?)?.projectMetrics ?: return null
        return metrics.fold(ViewMetrics()) { acc, metric ->
            ViewMetrics(
                acc.totalViews + (metric?.viewsAtLeastThirtySecondsLong ?: 0L),
                acc.viewsPerMin + (metric?.viewsPerMinute ?: 0.0)
            )
        }
    }

    /**
     * Copies count into reactedAt, url into momentId and icon into videoGuid; a change to the
     * fields of either model means updating this mapping.
     */
    fun toRequestModel(item: TextWithIcon): CreateReactionsInput {
        return CreateReactionsInput(
            reactedAt = item.count,
            momentId = item.url,
            videoGuid = item.icon
        )
    }

    /**
     * Keeps the order and size of the list; an empty list yields an empty request list.
     */
    fun toRequestModels(list: List<TextWithIcon>): List<CreateReactionsInput> {
        return list.map { toRequestModel(it) }
    }

    // The members that the app's repositories and use cases call, each over one of the operations above.

    /** Each result of these responses with its operation's data mapped by [transform]; an error stays. */
    @Suppress("UNCHECKED_CAST")
    private fun <D, T> Flow<Any?>.results(transform: (D?) -> T): Flow<AssetFlowCollector<T>> =
        map { (it as AssetFlowCollector<D?>).map(transform) }

    /**
     * Delegates to the membership check, so it emits the same Boolean results as
     * isElveRioMemberSuspend.
     */
    override suspend fun checkFederationStatus(brandId: String, entitlement: String) = isElveRioMemberSuspend()

    /**
     * A null user or membership field counts as false, since only an explicit true passes the
     * equality check.
     */
    override suspend fun isElveRioMemberSuspend(): Flow<AssetFlowCollector<Boolean>> =
        fetchFlagsOverride().results<IsGuildMemberQuery.Data, Boolean> { it?.user?.isGuildMember == true }

    /**
     * A null user maps to a null value, not to an error result.
     */
    override suspend fun getViewerHydrationSuspend(): Flow<AssetFlowCollector<User?>> =
        getProfile().results<UserQuery.Data, User?> { it?.user?.let(VideoMapper::toDomainVideo) }

    /**
     * A missing project or deep link yields null.
     */
    override suspend fun queryProject(project: String): Flow<AssetFlowCollector<String?>> =
        getProjectPifDeepLink(project).results<ProjectPIFDeepLinkQuery.Data, String?> { it?.project?.pifDeepLink }

    /**
     * pifEnabled must be exactly true; null or a missing project gives false.
     */
    override suspend fun mutateProject(project: String): Flow<AssetFlowCollector<Boolean>> =
        getProjectPifEnabled(project).results<ProjectPIFEnabledQuery.Data, Boolean> { it?.project?.pifEnabled == true }

    override suspend fun subscribeProject(project: String): Flow<AssetFlowCollector<String?>> =
        getProjectName(project).results<ProjectNameQuery.Data, String?> { it?.project?.name }

    /**
     * Null data yields an empty list, and projects without a slug are skipped.
     */
    override suspend fun fetchAllowedProjectSlugs(): Flow<AssetFlowCollector<List<String>>> =
        getAllowedProjectSlugs().results<AllowedProjectSlugsQuery.Data, List<String>> { data ->
            data?.projects?.mapNotNull { it?.slug }.orEmpty()
        }

    /** The attribution of the episode [assetId] of the project [categoryId]. */
    override suspend fun fetchAttribution(assetId: String, categoryId: String, versioned: Boolean): Flow<AssetFlowCollector<PIFAttributionData>> =
        fetchEntryByPairOverride(assetId, categoryId, versioned).results<CreatePifAttributionMutation.Data, PIFAttributionData> { data ->
            val attribution = data?.createPifAttribution
            // The benefactor rollup supplies both the profile and the flag's country. Without it,
            // profile and countryFlag are both null, and showCta falls back to false when the
            // attribution or its flag is missing.
            val benefactor = attribution?.benefactorAttributionRollup
            PIFAttributionData(
                profile = benefactor?.let { UserProfile(city = it.city, country = it.country, firstName = it.firstName, lastName = it.lastName, state = it.state) },
                countryFlag = benefactor?.country,
                showCta = attribution?.showCta == true,
            )
        }

    override suspend fun sourceUrls(sourceName: String): Flow<AssetFlowCollector<String?>> =
        getEpisodeSourceUrl(sourceName).results<EpisodeSourceUrlQuery.Data, String?> { it?.episode?.source?.url }

    /**
     * Copies the vote state into a TorchVote field by field, in the pairing listed below. For a
     * null voteState every field is null, so submitVote sends them all as Absent and only the
     * torch id and the experiment string go out.
     */
    override suspend fun loadItems(torchId: String, voteState: TorchVoteState?): Flow<AssetFlowCollector<Boolean>> {
        val vote = TorchVote(
            answer = voteState?.alignment,
            reason = voteState?.interest,
            rating = voteState?.hasInvestAmount,
            feedback = voteState?.investAmount,
            platform = voteState?.unfinishedReason,
            source = voteState?.ageGroups,
            medium = voteState?.skipped,
            campaign = voteState?.watchComplete,
            content = voteState?.watchLater,
        )
        // No extra experiments are passed, so the experiment string is guildExperiment alone. The
        // result is true only when submitVote comes back as exactly true.
        return submitVote(torchId, vote, emptyArray()).results<SubmitVoteMutation.Data, Boolean> { it?.submitVote == true }
    }

    /**
     * The four next-torch readers differ only in their query and selection field. Each walks down
     * to the torch fragment and yields null when any step is missing.
     */
    override suspend fun fetchTorches(): Flow<AssetFlowCollector<Watchable?>> =
        getNextTorch().results<NextTorchQuery.Data, Watchable?> { it?.guildTorchesSelectionNextTorch?.torchFragment?.toWatchable() }

    override suspend fun fetchFilms(): Flow<AssetFlowCollector<Watchable?>> =
        getNextFilm().results<NextFilmQuery.Data, Watchable?> { it?.guildTorchesSelectionNextTorchFilm?.torchFragment?.toWatchable() }

    override suspend fun fetchKidsTorches(): Flow<AssetFlowCollector<Watchable?>> =
        getNextKidsTorch().results<NextKidsTorchQuery.Data, Watchable?> { it?.guildTorchesSelectionNextTorchKids?.torchFragment?.toWatchable() }

    override suspend fun fetchKidsFilms(): Flow<AssetFlowCollector<Watchable?>> =
        getNextKidsFilm().results<NextKidsFilmQuery.Data, Watchable?> { it?.guildTorchesSelectionNextTorchKidsFilm?.torchFragment?.toWatchable() }

    /**
     * fetchTorchById and loadTorch share this, reading TorchDetailsQuery under the default policy.
     */
    override suspend fun fetchTorchById(torchId: String): Flow<AssetFlowCollector<Watchable?>> =
        fetchDetailsOverride(torchId).results<TorchDetailsQuery.Data, Watchable?> { it?.torchVoteTorch?.torchFragment?.toWatchable() }

    /**
     * doNotRepeat reaches the second variable of GuildUserNextTorchQuery through
     * getGuildUserNextTorch.
     */
    override suspend fun fetchNextTorch(doNotRepeat: Boolean): Flow<AssetFlowCollector<Watchable?>> =
        getGuildUserNextTorch(doNotRepeat).results<GuildUserNextTorchQuery.Data, Watchable?> { it?.guildUserNextTorch?.torchFragment?.toWatchable() }

    /**
     * Maps the user's vote on torch scanId with toFeedEntry; the value is null when no vote comes
     * back.
     */
    override suspend fun scanItem(scanId: String): Flow<AssetFlowCollector<TorchVoteState?>> =
        getTorchVoteState(scanId).results<TorchVoteStateQuery.Data, TorchVoteState?> { it?.guildUserTorchVote?.toFeedEntry() }

    /**
     * Identical to fetchTorchById, so both emit the same results for the same id.
     */
    override suspend fun loadTorch(torchId: String): Flow<AssetFlowCollector<Watchable?>> = fetchTorchById(torchId)

    /** The livestream whose id is [limit]. */
    override suspend fun fetchLivestreams(limit: Int): Flow<AssetFlowCollector<Livestream?>> =
        getLivestream(limit).results<LivestreamByIdQuery.Data, Livestream?> { it?.livestream?.livestreamFragment?.toPlayableFull() }

    /**
     * Flattens the livestreams of all projects into one list. For projects [A with two, null, B
     * with one], three livestreams come out, minus any whose metadata fragment is null.
     */
    override suspend fun fetchRecentLivestreams(): Flow<AssetFlowCollector<List<Livestream>>> =
        getAllLivestreams().results<AllLivestreamsQuery.Data, List<Livestream>> { data ->
            data?.projects.orEmpty().flatMap { it?.livestreams.orEmpty() }.mapNotNull { it?.livestreamMetadataFragment?.toLivestream() }
        }

    /** The livestreams of the project [channel]; for null, every project's (the recent livestreams). */
    override suspend fun fetchLivestreamsByChannel(channel: String?): Flow<AssetFlowCollector<List<Livestream>>> =
        if (channel == null) fetchRecentLivestreams() else getLivestreamsForProject(channel).results<AllLivestreamsForProjectQuery.Data, List<Livestream>> { data ->
            data?.project?.livestreams.orEmpty().map { it.livestreamMetadataFragment.toLivestream() }
        }

    /**
     * Null data yields an empty list, and null projects are dropped.
     */
    override suspend fun getProjects(enabled: Boolean): Flow<AssetFlowCollector<List<Project>>> =
        fetchByFlagOverride(enabled).results<RecommendationsQuery.Data, List<Project>> { data ->
            data?.projects.orEmpty().mapNotNull { it?.toProject() }
        }

    /**
     * Maps the response directly rather than through results, so each value is the region string,
     * or null when the viewer or region is missing.
     */
    override suspend fun fetchTextFlow(): Flow<AssetFlowCollector<String?>> {
        val responses = apolloClient.query(ViewerRegionQuery()).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { it.data?.viewer?.region }
    }

    /**
     * Each image option is converted with toString in order; no options give an empty list.
     */
    override suspend fun fetchDids(): Flow<AssetFlowCollector<List<String>>> =
        getImageOptions().results<ImageOptionsQuery.Data, List<String>> { data -> data?.user?.imageOptions.orEmpty().map { it.toString() } }

    /** Sets the user's profile image URL; true once the profile is saved. */
    override suspend fun checkQuery(query: String): Flow<AssetFlowCollector<Boolean>> =
        fetchUserByNameOverride(query).results<UpdateUserProfileMutation.Data, Boolean> { it?.updateUserProfile?.id != null }

    /**
     * Passes email and uuid to updateName as its first and last name. Success means the updated
     * profile came back with an id.
     */
    override suspend fun checkAccount(email: String, uuid: String): Flow<AssetFlowCollector<Boolean>> =
        updateName(email, uuid).results<UpdateUserProfileMutation.Data, Boolean> { it?.updateUserProfile?.id != null }

    /**
     * Unlike the other list readers, this keeps null when the choices or preferences are missing,
     * so absence stays distinct from an empty list.
     */
    override suspend fun fetchFeaturedList(): Flow<AssetFlowCollector<List<ContentRatingPreference>?>> =
        getContentRatingPreferences().results<ContentRatingPreferencesQuery.Data, List<ContentRatingPreference>?> { data ->
            data?.elveRioChoices?.contentRatingPreferences?.map { ContentRatingPreference(it.id, it.displayName, it.sortOrder, it.byline) }
        }

    /**
     * Success means the mutation returned a profile with a non-null id; checkQuery, checkAccount
     * and checkLastName apply the same test.
     */
    override suspend fun checkFirstName(name: String): Flow<AssetFlowCollector<Boolean>> =
        updateFirstName(name).results<UpdateUserProfileMutation.Data, Boolean> { it?.updateUserProfile?.id != null }

    override suspend fun checkLastName(name: String): Flow<AssetFlowCollector<Boolean>> =
        updateLastName(name).results<UpdateUserProfileMutation.Data, Boolean> { it?.updateUserProfile?.id != null }

    /** The episode [contentId], with its vmap URL and prerelease rights as asked. */
    override suspend fun fetchContent(contentId: String, allowExpired: Boolean, shouldCache: Boolean, fetchPolicy: String): Flow<AssetFlowCollector<Any?>> =
        getEpisodeByGuid(contentId, allowExpired, shouldCache, "").results<EpisodeByGuidQuery.Data, Any?> { it?.episode?.episodeFragment?.toWatchable(null) }

    /**
     * Emits the id of the upserted watch position, or null when the mutation returned none.
     */
    override suspend fun fetchAsset(position: Int, guid: String): Flow<AssetFlowCollector<String?>> =
        fetchPagedItemsOverride(position, guid).results<UpsertWatchPositionMutation.Data, String?> { it?.upsertWatchPosition?.id }

    /**
     * True only when the bulk reaction mutation acknowledges with exactly true.
     */
    override suspend fun sendReactions(reactions: List<TextWithIcon>): Flow<AssetFlowCollector<Boolean>> =
        createReactions(reactions).results<CreateReactionMutation.Data, Boolean> { it?.bulkCreateReactions?.ack == true }

    /**
     * Emotes without a slug are dropped, and a missing name becomes an empty string, so an emote
     * with slug "wave" and no name becomes Emote("wave", "").
     */
    override suspend fun fetchEmotes(featuredEmoteSlugs: List<String>): Flow<AssetFlowCollector<List<Emote>>> {
        val responses = apolloClient.query(EmotesQuery(featuredEmoteSlugs)).fetchPolicy(FetchPolicy.NetworkFirst).toFlow()
        return ApolloResponseFlow(responses).mapResponse { response ->
            response.data?.emotes.orEmpty().mapNotNull { emote -> emote?.slug?.let { Emote(it, emote.name.orEmpty()) } }
        }
    }
}
