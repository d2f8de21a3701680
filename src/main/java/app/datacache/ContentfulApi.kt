package app.datacache

import app.db.EntityReport
import app.graphql4.AssetFlowCollector
import app.model.BibleVerse
import app.model.DetailInfo
import app.model.GuildQuestion
import app.model.ImageReport
import app.model.ProductBundle
import app.model.ProjectBundle
import app.model.ScreenDetail
import app.model.ScriptureIndex
import kotlinx.coroutines.flow.Flow

/** The CMS's screen queries; each gives its responses as results. */
interface ContentfulApi {
    /** The guild questions by id. */
    suspend fun loadHome(): Flow<AssetFlowCollector<Map<String, GuildQuestion>>>

    /** The discover screen's rails. */
    suspend fun fetchProjectExperiments(id: String, theaterSlug: String): Flow<AssetFlowCollector<List<ScriptureIndex>>>

    /** The Telve Via screen of an episode. */
    suspend fun fetchEntries(id: String, theaterSlug: String, episodeGuid: String): Flow<AssetFlowCollector<ScreenDetail?>>

    /** The sign-in screen's texts. */
    suspend fun fetchByLocaleKey(key: String): Flow<AssetFlowCollector<EntityReport?>>

    suspend fun fetchEarlyAccessGuild(key: String, localeKey: String): Flow<AssetFlowCollector<DetailInfo?>>

    /** The guild landing screen. */
    suspend fun fetchGuildContent(key: String): Flow<AssetFlowCollector<ProductBundle?>>

    /** The in-app purchase screen. */
    suspend fun fetchEntry(queryId: String, theaterSlug: String?): Flow<AssetFlowCollector<BibleVerse?>>

    /** The pay-it-forward screen text of a project. */
    suspend fun watchProject(theaterSlug: String): Flow<AssetFlowCollector<String?>>

    /** The pause screen's ads for a project. */
    suspend fun fetchContent(paramSlug: String): Flow<AssetFlowCollector<List<ImageReport>>>

    /** The projects whose pay-it-forward is off. */
    suspend fun fetchSlugs(): Flow<AssetFlowCollector<List<String>>>

    /** The supported locales. */
    suspend fun fetchQuestions(): Flow<AssetFlowCollector<List<String>>>

    /** The theater screen of a project. */
    suspend fun loadStories(id: String, theaterSlug: String?): Flow<AssetFlowCollector<ProjectBundle>>
}
