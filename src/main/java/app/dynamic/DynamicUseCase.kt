package app.dynamic

import app.model.EventType
import app.model.Watchable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow

/** Dynamic rows: fetches a content entry, and clears what is cached for a watched item. */
interface DynamicUseCase {
    suspend fun fetchDynamicContent(contentId: String, allowExpired: Boolean, shouldCache: Boolean, fetchPolicy: String): Flow<Any?>

    suspend fun clearCachedItem(id: String, eventType: EventType)

    /** Records [type] as the kind last watched in the project [slug]. */
    suspend fun saveWatchHistory(slug: String, type: EventType)

    /**
     * The episode [guid] as the content API gives it now, or null where it gives none; the view counter,
     * placeholder and project arguments ask that query for nothing more.
     */
    suspend fun loadEpisode(guid: String?, viewCounter: Boolean, placeholderEpisodes: Boolean, projectSlug: String): Flow<Watchable?> =
        fetchDynamicContent(guid.orEmpty(), allowExpired = true, shouldCache = true, fetchPolicy = "").map { it as? Watchable }
}
