package app.localcache

import app.model.WatchPosition
import app.prefs.KeyValueStorage
import app.util.fromEpochMillis
import config.WatchedCacheKeys
import logging.LoggerFactory

class WatchPositionRepositoryImpl(private val storage: KeyValueStorage) :
    SettingsStore<String, WatchPosition?> {
    private val positionsCache = LinkedHashMap<String, WatchPosition>()

    override fun get(assetSlug: String): WatchPosition? {
        // The in-memory entry always wins over storage.
        return positionsCache[assetSlug]?.also { positionFromRepo ->
            // When we got the value from memory, delete prefs
            removeStale(assetSlug)
            LOG_TAG.debug { "Position for $assetSlug read from repo" }

        } ?: run {
            LOG_TAG.debug { "Position for $assetSlug read from shared prefs" }
            // On a cache miss this builds a position from storage even when no keys exist, so get
            // never returns null. Missing keys yield whatever defaults KeyValueStorage returns.
            WatchPosition(
                position = getWatchPosition(assetSlug), updatedAt = getUpdatedAt(assetSlug).fromEpochMillis()
            )
        }
    }

    override fun put(position: Pair<String, WatchPosition>) {
        LOG_TAG.debug { "Position for ${position.first} written to repo" }
        positionsCache[position.first] = position.second
    }

    /**
     * Entries for slugs already present are overwritten. One log line is written per slug before
     * the batch is stored.
     */
    override fun putAll(newPositions: Map<String, WatchPosition>) {
        newPositions.keys.forEach { slug ->
            LOG_TAG.debug { "Position for $slug written to repo" }
        }
        positionsCache.putAll(newPositions)
    }

    private fun removeStale(assetSlug: String) {
        // The continue-watching key is deleted as well, although get never reads it.
        listOf(
            watchPositionKey(assetSlug),
            updatedAtKey(assetSlug),
            continueWatchingKey(assetSlug)
        ).forEach { key ->
            if (storage.contains(key)) storage.remove(key)
        }
    }

    fun getUpdatedAt(assetSlug: String): Long = storage.getLong(updatedAtKey(assetSlug))

    fun getWatchPosition(assetSlug: String): Int = storage.getInt(watchPositionKey(assetSlug))

    /**
     * Keys are the prefix followed directly by the slug, with no separator.
     */
    private fun updatedAtKey(assetSlug: String): String =
        WatchedCacheKeys.UPDATED_AT_PREFIX.value + assetSlug

    private fun watchPositionKey(assetSlug: String): String =
        WatchedCacheKeys.WATCH_POSITION_PREFIX.value + assetSlug

    private fun continueWatchingKey(assetSlug: String): String =
        WatchedCacheKeys.CONTINUE_WATCHING_METADATA_PREFIX.value + assetSlug

    private companion object {
        val LOG_TAG = LoggerFactory.getLogger("WatchPositionRepositoryImpl")
    }
}
