/*
 * Wraps federation content fetches and a key-value cache of watch history. fetchDynamicContent
 * maps each emitted result through orDefault(null) after logging any error with the content id.
 * saveWatchHistory writes the event type under LAST_WATCHED_ITEM_TYPE_PREFIX plus the slug, and
 * clearCachedItem removes that key and two other prefixed keys, but only for episodes.
 */
package app.dynamic

import app.graphql4.onError
import app.graphql4.orDefault
import app.logging.LoggerFactory
import app.model.EventType
import app.network2.FederationApi
import app.prefs.KeyValueStorage
import app.util.stackTraceToString
import config.WatchedCacheKeys
import kotlinx.coroutines.flow.map

internal class DynamicUseCaseImpl(
    private val federationApi: FederationApi,
    private val storage: KeyValueStorage
) : DynamicUseCase {

    override suspend fun fetchDynamicContent(
        contentId: String,
        allowExpired: Boolean,
        shouldCache: Boolean,
        fetchPolicy: String
    ) = federationApi.fetchContent(contentId, allowExpired, shouldCache, fetchPolicy)
        .map { result ->
            result.onError { exception ->
                logger.error { "${exception.stackTraceToString()} :: ${mapOf("episode" to contentId)}" }
            }
            // Errors are logged above before the result is reduced with null as its default.
            result.orDefault(null)
        }

    override suspend fun clearCachedItem(id: String, eventType: EventType) {
        // Only Episode events clear keys; every other event type does nothing.
        when (eventType) {
            is EventType.Episode -> {
                val keys = listOf(
                    "${WatchedCacheKeys.LAST_WATCHED_ITEM_PREFIX.value}$id",
                    "${WatchedCacheKeys.LAST_WATCHED_ITEM_TYPE_PREFIX.value}$id",
                    "${WatchedCacheKeys.CONTINUE_WATCHING_METADATA_PREFIX.value}$id"
                )
                // Each key is checked first, so absent keys are skipped.
                keys.forEach { key ->
                    if (storage.contains(key)) {
                        storage.remove(key)
                    }
                }
            }
            else -> {
            }
        }
    }

    override suspend fun saveWatchHistory(slug: String, type: EventType) {
        // Stores type.toString(), so the stored value follows EventType's string form.
        storage.putString(WatchedCacheKeys.LAST_WATCHED_ITEM_TYPE_PREFIX.value + slug, type.toString())
    }

    companion object {
        private val logger = LoggerFactory.create("DynamicUseCaseImpl")
    }
}
