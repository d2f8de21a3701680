/*
 * Keeps an in-memory map from a theater slug to its list of pause screen ad images and hands out
 * one image at random on each lookup. put replaces the whole list for a slug, get picks an image
 * from that list, and clear drops every entry.
 */
package app.localcache

import app.model.PauseScreenAdImage
import logging.LoggerFactory

class PauseAdsRepositoryImpl : ResourceCache<List<PauseScreenAdImage>?, List<PauseScreenAdImage>, PauseScreenAdImage?> {
    private val adsByTheater = LinkedHashMap<String, List<PauseScreenAdImage>>()

    override fun put(adList: Pair<String, List<PauseScreenAdImage>>) {
        LOG_TAG.debug { "Ads for ${adList.first} written to repo" }
        adsByTheater[adList.first] = adList.second
    }

    override fun get(theaterSlug: String): PauseScreenAdImage? {
        val ad = adsByTheater[theaterSlug]
        // A missing or empty list yields null; the guard is also needed because random throws on
        // an empty list.
        return if (ad.isNullOrEmpty()) {
            null
        } else {
            val adToShow = ad.random()
            LOG_TAG.debug { "Ad for $theaterSlug with id ${adToShow.id} read from repo" }
            adToShow
        }
    }

    override fun clear() {
        adsByTheater.clear()
    }

    private companion object {
        val LOG_TAG = LoggerFactory.getLogger("PauseScreenAdsRepositoryImpl")
    }
}
