/*
 * Builds an ordered playlist from a ProjectBundle around one start item and publishes the current
 * item through a StateFlow. loadPlaylist must run first, because the navigation methods read the
 * lateinit playlist, which throws until it is set; isPlaylistLoaded reports whether that has
 * happened. Items are gathered by repeatedly following each item to its successor. The current
 * position is always found again by matching guids.
 */
package app.auth4

import app.logging.LoggerFactory
import app.model.EventType
import app.model.ProjectBundle
import app.model.Watchable
import app.model.findMatchingWatchable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlaylistManager {
    private val currentItemState = MutableStateFlow<Watchable?>(null)
    val currentItemFlow: StateFlow<Watchable?> = currentItemState

    private lateinit var playlist: List<Watchable>
    private val isLoaded
        get() = ::playlist.isInitialized

    companion object {
        private val logger = LoggerFactory.getLogger("PlaylistManager")
    }

    /**
     * Get a **deterministic** set of related items for [loadPlaylist]
     * */
    fun ProjectBundle.collectRelatedItems(
        relatedItems: MutableSet<Watchable>,
        item: Watchable
    ) {
        // add returns false for an item already collected, which ends the recursion and stops
        // cycles.
        if (!relatedItems.add(item)) return

        // For stories, an item missing from storyList gives index -1, so getOrNull(0) continues
        // from the first story.
        val remainingItems = if (item.type == EventType.Stories) {
            storyList()?.let {
                val index = it.indexOfFirst { it.guid == item.guid }

                it.getOrNull(index + 1)
            }
        } else if (item.type == EventType.Episodes) {
            project()?.seasons?.let {
                it.findMatchingWatchable(item)
            }
        } else {
            null
        }

        if (remainingItems != null) {
            collectRelatedItems(relatedItems, remainingItems)
        }
    }

    private fun ProjectBundle.getRelatedItems(item: Watchable): Set<Watchable> {
        val relatedItems = LinkedHashSet<Watchable>()
        // For stories, the walk starts from the first story, so the whole list is included
        // whichever story was chosen; other types start at the item itself.
        val relatedItemStart = if (item.type == EventType.Stories) storyList()?.firstOrNull() else item

        collectRelatedItems(relatedItems, relatedItemStart ?: item)
        return relatedItems
    }

    /**
     * This returns -1 when there is no current item or it is not in the playlist. In that case,
     * with three items, hasNext is true and playNext plays index 0.
     */
    fun indexOfCurrent() = playlist.indexOfFirst { it.guid == currentItemFlow.value?.guid }

    fun isPlaylistLoaded() = isLoaded

    fun hasNext(): Boolean {
        return playlist.size > 1 && indexOfCurrent() < playlist.lastIndex
    }

    fun hasPrevious() =
        playlist.size > 1 && indexOfCurrent() > 0

    fun getNextItem(): Watchable? = playlist.getOrNull(indexOfCurrent() + 1)

    private fun ProjectBundle.findItem(guid: String, type: EventType): Watchable? =
        if (type == EventType.Stories)
            storyList()?.firstOrNull { it.id == guid }
        else
            project()?.findSeasonByGuid(guid)

    fun loadPlaylist(
        bundle: ProjectBundle,
        playlistStartGuid: String,
        newContentType: EventType,
        startItem: Watchable? = bundle.findItem(playlistStartGuid, newContentType)
    ) {
        // When no start item is found, the playlist and the current item are left unchanged.
        if (startItem == null) return

        val relatedWatchables = bundle.getRelatedItems(startItem)

        playlist = relatedWatchables.toList()

        relatedWatchables.firstOrNull { it.guid == startItem.guid }?.also {
            currentItemState.value = it
            logCurrentItem()
        }
    }

    fun playItemAt(index: Int) {
        playlist.getOrNull(index)?.also {
            // The watch position is reset to zero here, whereas loadPlaylist keeps the stored
            // position of the start item.
            currentItemState.value = it.copy(watchPosition = it.watchPosition.copy(position = 0))
            logCurrentItem()
        }
    }

    fun playNext() {
        if (hasNext()) {
            playItemAt(indexOfCurrent() + 1)
        }
    }

    fun playPrevious() {
        if (hasPrevious()) {
            playItemAt(indexOfCurrent() - 1)
        }
    }

    private fun logCurrentItem(){
        logger.debug { "Playing item at index ${indexOfCurrent()}: ${currentItemFlow.value?.name}" }
    }
}
