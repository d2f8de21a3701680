/*
 * Key-value store contract whose writes take WatchPosition values, one pair at a time or as a
 * whole map, while reads by key return type V.
 */
package app.localcache;

import app.model.WatchPosition;

import kotlin.Pair;

import java.util.Map;

public interface SettingsStore<K, V> {
    void put(Pair<K, WatchPosition> entry);

    void putAll(Map<K, WatchPosition> entries);

    V get(K key);
}
