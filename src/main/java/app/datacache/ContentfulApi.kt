package app.datacache

import app.graphql4.AssetFlowCollector
import app.model.GuildEarlyAccessDatum
import app.model.GuildLandingScreenData
import app.model.GuildQuestion
import app.model.IapScreen
import app.model.PauseScreenAdImage
import app.model.ProjectBundle
import app.model.Rail
import app.model.TelveViaScreenData
import kotlinx.coroutines.flow.Flow

/** The CMS's screen queries; each gives its responses as results. */
interface ContentfulApi {
    /** The guild questions by id. */
    suspend fun loadHome(): Flow<AssetFlowCollector<Map<String, GuildQuestion>>>

    /** The discover screen's rails. */
    suspend fun fetchProjectExperiments(id: String, theaterSlug: String): Flow<AssetFlowCollector<List<Any>>>

    /** The Telve Via screen of an episode. */
    suspend fun fetchEntries(id: String, theaterSlug: String, episodeGuid: String): Flow<AssetFlowCollector<TelveViaScreenData?>>

    /** The sign-in screen's texts. */
    suspend fun fetchByLocaleKey(key: String): Flow<AssetFlowCollector<Any?>>

    suspend fun fetchEarlyAccessGuild(key: String, localeKey: String): Flow<AssetFlowCollector<Any?>>

    /** The guild landing screen. */
    suspend fun fetchGuildContent(key: String): Flow<AssetFlowCollector<GuildLandingScreenData?>>

    /** The in-app purchase screen. */
    suspend fun fetchEntry(queryId: String, theaterSlug: String?): Flow<AssetFlowCollector<IapScreen?>>

    /** The pay-it-forward screen text of a project. */
    suspend fun watchProject(theaterSlug: String): Flow<AssetFlowCollector<String?>>

    /** The pause screen's ads for a project. */
    suspend fun fetchContent(paramSlug: String): Flow<AssetFlowCollector<List<PauseScreenAdImage>>>

    /** The projects whose pay-it-forward is off. */
    suspend fun fetchSlugs(): Flow<AssetFlowCollector<List<String>>>

    /** The supported locales. */
    suspend fun fetchQuestions(): Flow<AssetFlowCollector<List<String>>>

    /** The theater screen of a project. */
    suspend fun loadStories(id: String, theaterSlug: String?): Flow<AssetFlowCollector<ProjectBundle>>

    // The screen queries that BaseQueryRepository runs, under its own names.

    suspend fun fetchLocales(): Flow<AssetFlowCollector<Map<String, GuildQuestion>>>

    suspend fun fetchByTwoKeys(id: String, theaterSlug: String): Flow<AssetFlowCollector<List<Rail>>>

    suspend fun fetchByThreeKeys(id: String, theaterSlug: String, episodeGuid: String): Flow<AssetFlowCollector<TelveViaScreenData?>>

    suspend fun fetchByKeyAndLocale(key: String, localeKey: String): Flow<AssetFlowCollector<GuildEarlyAccessDatum?>>

    suspend fun fetchByKey(key: String): Flow<AssetFlowCollector<GuildLandingScreenData?>>

    suspend fun fetchByKeyPair(queryId: String, theaterSlug: String?): Flow<AssetFlowCollector<IapScreen?>>

    suspend fun fetchByName(theaterSlug: String): Flow<AssetFlowCollector<String?>>

    suspend fun fetchByIdentifier(paramSlug: String): Flow<AssetFlowCollector<List<PauseScreenAdImage>>>

    suspend fun observeAll(): Flow<AssetFlowCollector<List<String>>>

    suspend fun observeList(): Flow<AssetFlowCollector<List<String>>>

    suspend fun fetchPairWithLocale(id: String, theaterSlug: String?): Flow<AssetFlowCollector<ProjectBundle>>
}
