package app.localcache

import app.model.WatchPosition

/** The store of watch positions by guid that the main API's client writes to. */
typealias WatchPositionStore = SettingsStore<String, WatchPosition?>
