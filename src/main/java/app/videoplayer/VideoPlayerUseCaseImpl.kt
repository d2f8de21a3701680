/*
 * Supports the video player with a growing seek step, a per-slug pause-screen ad cache and
 * watch-history keys in key-value storage. startSeek and cancel share seekValue and seekJob: each
 * seek call restarts a 250 ms job that returns the step to 9.5 if no further seek arrives.
 * collectContent fills the ad cache, and clearPauseScreenAds or cancel empties it. updateWatchable
 * writes slug-keyed last-watched entries that clearWatchHistory removes, while upsertWatchPosition
 * sends a position to the federation API and, on a non-null result, drops the cached position and
 * updated-at entries for that GUID.
 */
package app.videoplayer

import app.cloudinary.CloudinaryClient
import app.datacache.ContentfulApi
import app.localcache.ResourceCache
import app.model.EventType
import app.model.PauseScreenAdImage
import app.model.WatchPositionData
import app.model.Watchable
import app.network2.FederationApi
import app.prefs.KeyValueStorage
import app.result.getOrDefault
import config.WatchedCacheKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import logging.LoggerFactory

class VideoPlayerUseCaseImpl
constructor(
    private val federationApi: FederationApi,
    private val contentfulApi: ContentfulApi,
    private val storage: KeyValueStorage,
    private val pauseScreenAds: ResourceCache<*, List<PauseScreenAdImage>, *>,
    private val cloudinaryUseCase: CloudinaryClient,
) : VideoPlayerUseCase {
    // Seek step in seconds; it is 9.5 initially and again whenever a seek job survives its 250 ms
    // delay.
    private var seekValue = 9.5f
    // Most recent seek job, replaced on every startSeek call and cancelled by cancel().
    private var seekJob: Job? = null

    // Suspends for as long as the content flow keeps emitting, and each emission is stored under
    // the same slug key, so the cache holds the latest list.
    override suspend fun collectContent(slug: String) {
        contentfulApi.fetchContent(slug)
            .mapLatest { it.getOrDefault(emptyList()) }
            .collect {
                pauseScreenAds.put(slug to it)
            }
    }

    /**
     * Starts the seek job and returns the increased seek value
     */
    override fun startSeek(scope: CoroutineScope): Float {
        // Cancelling first drops the earlier job's pending reset, so a quick burst of seeks keeps
        // adding 0.5 rather than falling back to 9.5.
        seekJob?.cancel()
        seekJob = scope.launch {
            seekValue += 0.5f
            // if no new seek is done within 250ms, we will set seekValue to default
            delay(250)
            log.debug { "Seek value set to default" }
            seekValue = 9.5f
        }
        log.debug { "Seeking $seekValue seconds" }
        // Example: three calls 100 ms apart raise the value from 9.5 to 10.0, 10.5 and 11.0 as
        // each job starts, and 250 ms after the last call it returns to 9.5. The increment runs
        // inside the launched coroutine, so the value read here is whatever the jobs have applied
        // by the time this line runs.
        return seekValue
    }

    override fun clearPauseScreenAds() {
        pauseScreenAds.clear()
    }

    /**
     * Clears last watched item and continue watching metadata.
     */
    override suspend fun clearWatchHistory(watchable: Watchable) {
        // With no project slug there are no slug-keyed entries to clear, so nothing is removed.
        val slug = watchable.projectSlug ?: return

        val cachePrefixesToRemove = listOf(
            WatchedCacheKeys.LAST_WATCHED_ITEM_PREFIX.value + slug,
            WatchedCacheKeys.CONTINUE_WATCHING_METADATA_PREFIX.value + slug,
        )
        // Each key is checked before removal, so entries that were never written are skipped.
        cachePrefixesToRemove.forEach {
            if (storage.contains(it)) {
                storage.remove(it)
            }
        }
    }

    override suspend fun upsertWatchPosition(data: WatchPositionData) {
        // Skip trailers and stories at position 0
        if (data.isTrailerM3U8 || data.contentType == EventType.Stories && data.position == 0) {
            log.debug { "Skipping watch position upsert for ${data.shortDescription}" }
            return
        }

        // a GUID is needed to upsert the watch position
        if (data.guid.isEmpty()) {
            log.debug { "Skipping watch position upsert for content with empty GUID" }
            return
        }

        log.debug { "Upsert watch position ${data.position} for ${data.shortDescription}" }

        // Only the first emission of the fetch flow is used; no emission or a null result keeps
        // the cached entries, otherwise the local position and updated-at entries for this GUID
        // are removed.
        federationApi.fetchAsset(data.position, data.guid)
            .firstOrNull()
            ?.getOrDefault(null)
            ?.let {
                val cachePrefixesToRemove = listOf(
                    WatchedCacheKeys.WATCH_POSITION_PREFIX.value + data.guid,
                    WatchedCacheKeys.UPDATED_AT_PREFIX.value + data.guid,
                )
                cachePrefixesToRemove.forEach { prefix ->
                    if (storage.contains(prefix)) {
                        storage.remove(prefix)
                    }
                }
            }
    }

    override suspend fun updateWatchable(watchable: Watchable) {
        val slug = watchable.projectSlug ?: return
        // The item key written here is the same key clearWatchHistory removes for this slug.
        storage.putString(WatchedCacheKeys.LAST_WATCHED_ITEM_PREFIX.value + slug, watchable.guid)
        storage.putString(WatchedCacheKeys.LAST_WATCHED_ITEM_TYPE_PREFIX.value + slug, watchable.type.toString())
    }

    // Stops any pending seek reset, so seekValue keeps its current value, and empties the
    // pause-screen ad cache.
    override fun cancel() {
        seekJob?.cancel()
        clearPauseScreenAds()
    }

    companion object {
        private val log = LoggerFactory.getLogger("VideoPlayerUseCaseImpl")
    }
}
