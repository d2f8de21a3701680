package app.localcache

import app.model.WatchPosition

interface SettingsStore {
    fun put(entry: Pair<String, WatchPosition>)

    /**
     * Positions by asset slug.
     */
    fun putAll(entries: Map<String, WatchPosition>)

    fun get(key: String): WatchPosition?
}
