package app.localcache

import app.model.PauseScreenAdImage

interface ResourceCache {
    fun put(entry: Pair<String, List<PauseScreenAdImage>>)

    fun clear()

    /**
     * Entries go in as lists but come out of get as one PauseScreenAdImage.
     */
    fun get(key: String): PauseScreenAdImage?
}
