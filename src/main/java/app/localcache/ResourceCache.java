package app.localcache;

import app.model.PauseScreenAdImage;

import eq.r_2;

public interface ResourceCache {
    void put(r_2 entry);

    void clear();

    /**
     * Entries go in as r_2 but come out of get as PauseScreenAdImage.
     */
    PauseScreenAdImage get(String key);
}
