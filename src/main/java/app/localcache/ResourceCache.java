/*
 * Keyed cache contract: entries go in as string-keyed pairs, come out by string key, and can all
 * be wiped with clear.
 */
package app.localcache;

import app.model.PauseScreenAdImage;

import kotlin.Pair;

public interface ResourceCache<A, B, C> {
    void put(Pair<String, B> entry);

    void clear();

    C get(String key);
}
