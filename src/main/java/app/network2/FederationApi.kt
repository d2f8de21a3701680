package app.network2

import app.emotes.model.Emote
import app.graphql4.AssetFlowCollector
import app.graphql4.FetchPolicyOptions
import app.model.ContentRatingPreference
import app.model.Livestream
import app.model.PIFAttributionData
import app.model.Project
import app.model.ProjectMetadata
import app.model.TextWithIcon
import app.model.TorchVote
import app.model.TorchVoteState
import app.model.User
import app.model.Watchable
import kotlinx.coroutines.flow.Flow

/**
 * The main GraphQL API. Each call gives its responses as results: the mapped data, or the error
 * that ended the request.
 *
 * The first group holds the names that the app's repositories and use cases call; the second the
 * queries and mutations that [BaseApiClient] builds, each giving its responses as results of the
 * operation's data.
 */
interface FederationApi {
    suspend fun checkFederationStatus(brandId: String, entitlement: String): Flow<AssetFlowCollector<Boolean>>

    /** Whether the signed-in user is a guild member. */
    suspend fun isElveRioMemberSuspend(): Flow<AssetFlowCollector<Boolean>>

    /** The signed-in user's profile. */
    suspend fun getViewerHydrationSuspend(): Flow<AssetFlowCollector<User?>>

    /** The project's pay-it-forward share link. */
    suspend fun queryProject(project: String): Flow<AssetFlowCollector<String?>>

    /** Whether pay-it-forward is on for the project. */
    suspend fun mutateProject(project: String): Flow<AssetFlowCollector<Boolean>>

    /** The project's name. */
    suspend fun subscribeProject(project: String): Flow<AssetFlowCollector<String?>>

    /** The slugs of the projects that the app may show. */
    suspend fun fetchAllowedProjectSlugs(): Flow<AssetFlowCollector<List<String>>>

    /** Records a pay-it-forward attribution for an asset and gives what its toast shows. */
    suspend fun fetchAttribution(assetId: String, categoryId: String, versioned: Boolean): Flow<AssetFlowCollector<PIFAttributionData>>

    /** The playback URL of a source (an episode guid). */
    suspend fun sourceUrls(sourceName: String): Flow<AssetFlowCollector<String?>>

    /** Whether the torch's vote was taken; the vote state is sent with it. */
    suspend fun loadItems(torchId: String, voteState: TorchVoteState?): Flow<AssetFlowCollector<Boolean>>

    suspend fun fetchTorches(): Flow<AssetFlowCollector<Watchable?>>

    suspend fun fetchFilms(): Flow<AssetFlowCollector<Watchable?>>

    suspend fun fetchKidsTorches(): Flow<AssetFlowCollector<Watchable?>>

    suspend fun fetchKidsFilms(): Flow<AssetFlowCollector<Watchable?>>

    suspend fun fetchTorchById(torchId: String): Flow<AssetFlowCollector<Watchable?>>

    /** The signed-in guild member's next torch; [doNotRepeat] leaves out those already voted on. */
    suspend fun fetchNextTorch(doNotRepeat: Boolean): Flow<AssetFlowCollector<Watchable?>>

    /** The vote state of a torch. */
    suspend fun scanItem(scanId: String): Flow<AssetFlowCollector<TorchVoteState?>>

    suspend fun loadTorch(torchId: String): Flow<AssetFlowCollector<Watchable?>>

    suspend fun fetchLivestreams(limit: Int): Flow<AssetFlowCollector<Livestream?>>

    suspend fun fetchRecentLivestreams(): Flow<AssetFlowCollector<List<Livestream>>>

    suspend fun fetchLivestreamsByChannel(channel: String?): Flow<AssetFlowCollector<List<Livestream>>>

    /** Every project's metadata; [enabled] asks for the dynamic ad insertion URLs too. */
    suspend fun getAllProjects(enabled: Boolean): Flow<AssetFlowCollector<List<ProjectMetadata>>>

    /** The projects with their seasons and episodes, for the recommendations. */
    suspend fun getProjects(enabled: Boolean): Flow<AssetFlowCollector<List<Project>>>

    /** The viewer's region code. */
    suspend fun fetchTextFlow(): Flow<AssetFlowCollector<String?>>

    /** The profile image ids offered to the user. */
    suspend fun fetchDids(): Flow<AssetFlowCollector<List<String>>>

    suspend fun checkQuery(query: String): Flow<AssetFlowCollector<Boolean>>

    /** Sets the user's first and last name; true once the profile is saved. */
    suspend fun checkAccount(email: String, uuid: String): Flow<AssetFlowCollector<Boolean>>

    /** The content ratings a viewer profile can choose from. */
    suspend fun fetchFeaturedList(): Flow<AssetFlowCollector<List<ContentRatingPreference>?>>

    suspend fun checkFirstName(name: String): Flow<AssetFlowCollector<Boolean>>

    suspend fun checkLastName(name: String): Flow<AssetFlowCollector<Boolean>>

    suspend fun fetchContent(contentId: String, allowExpired: Boolean, shouldCache: Boolean, fetchPolicy: String): Flow<AssetFlowCollector<Any?>>

    /** Saves the watch position of an episode; the saved guid, or null. */
    suspend fun fetchAsset(position: Int, guid: String): Flow<AssetFlowCollector<String?>>

    /** Sends the viewer's reactions to moments; true once they are stored. */
    suspend fun sendReactions(reactions: List<TextWithIcon>): Flow<AssetFlowCollector<Boolean>>

    /** The emotes of the given slugs. */
    suspend fun fetchEmotes(featuredEmoteSlugs: List<String>): Flow<AssetFlowCollector<List<Emote>>>

    // The operations that BaseApiClient builds.

    suspend fun fetchDetailsOverride(torchId: String): Flow<Any?>

    suspend fun fetchFlagsOverride(): Flow<Any?>

    suspend fun fetchEntryByPairOverride(projectSlug: String, source: String, confirmed: Boolean): Flow<Any?>

    suspend fun fetchPolicyOverride(): Flow<Any?>

    suspend fun fetchPagedItemsOverride(position: Int, guid: String): Flow<Any?>

    suspend fun fetchWithFlagsOverride(
        slug: String,
        includeSeasons: Boolean,
        includeTitles: Boolean,
        includeStories: Boolean,
        includeMetrics: Boolean,
        includeWatchPositions: Boolean,
        options: FetchPolicyOptions
    ): Flow<Any?>

    suspend fun fetchByFlagOverride(enabled: Boolean): Flow<Any?>

    suspend fun getAllowedProjectSlugs(): Flow<Any?>

    suspend fun getNextKidsTorch(): Flow<Any?>

    suspend fun fetchUserByNameOverride(value: String): Flow<Any?>

    suspend fun getNextTorch(): Flow<Any?>

    suspend fun getImageOptions(): Flow<Any?>

    suspend fun getGuildUserNextTorch(enabled: Boolean): Flow<Any?>

    suspend fun getTorchVoteState(torchId: String): Flow<Any?>

    suspend fun getEpisodeSourceUrl(guid: String): Flow<Any?>

    suspend fun getNextFilm(): Flow<Any?>

    suspend fun getNextKidsFilm(): Flow<Any?>

    suspend fun getLivestream(id: Int): Flow<Any?>

    suspend fun updateName(firstName: String, lastName: String): Flow<Any?>

    suspend fun getEpisodeScenes(guid: String): Flow<Any?>

    suspend fun getProjectPifDeepLink(slug: String): Flow<Any?>

    suspend fun getAllLivestreams(): Flow<Any?>

    suspend fun finalizeTorchVote(torchId: String): Flow<Any?>

    suspend fun getProjectPifEnabled(slug: String): Flow<Any?>

    suspend fun getLivestreamsForProject(projectSlug: String): Flow<Any?>

    suspend fun updateElveRio(viewerId: String, value: String): Flow<Any?>

    suspend fun getProjectName(slug: String): Flow<Any?>

    suspend fun logTorchView(torchId: String, position: Int): Flow<Any?>

    suspend fun getEpisodeByGuid(guid: String, includeProject: Boolean, includeSeason: Boolean, projectSlug: String): Flow<Any?>

    suspend fun getTorchResults(torchId: String): Flow<Any?>

    suspend fun getContentRatingPreferences(): Flow<Any?>

    suspend fun getGuildLandingData(options: FetchPolicyOptions): Flow<Any?>

    suspend fun updateFirstName(firstName: String): Flow<Any?>

    suspend fun updateLastName(lastName: String): Flow<Any?>

    suspend fun getProfile(): Flow<Any?>

    suspend fun createReactions(reactions: List<TextWithIcon>): Flow<Any?>

    suspend fun submitVote(torchId: String, vote: TorchVote, experiments: Array<String>): Flow<Any?>
}
