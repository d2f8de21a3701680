package app.localcache;

import app.model.PauseScreenAdImage;

import kotlin.Pair;

public interface ResourceCache {
    void put(Pair<String, ?> entry);

    void clear();

    /**
     * Entries go in as r_2 but come out of get as PauseScreenAdImage.
     */
    PauseScreenAdImage get(String key);
}
