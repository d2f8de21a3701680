package app.localcache;

import app.model.WatchPosition;

import eq.r_2;

import java.util.Map;

public interface SettingsStore {
    void put(r_2 entry);

    /**
     * Raw Map: entry types are not checked at compile time.
     */
    void putAll(Map entries);

    WatchPosition get(String key);
}
