package app.dynamic

import app.model.EventType
import kotlinx.coroutines.flow.Flow

/** Dynamic rows: fetches a content entry, and clears what is cached for a watched item. */
interface DynamicUseCase {
    suspend fun fetchDynamicContent(contentId: String, allowExpired: Boolean, shouldCache: Boolean, fetchPolicy: String): Flow<Any?>

    suspend fun clearCachedItem(id: String, eventType: EventType)
}
