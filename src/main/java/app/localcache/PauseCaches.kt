package app.localcache

import app.model.PauseScreenAdImage

/** The pause-ad cache as the modules bind it: the ads, the list the player reads, and the ad shown. */
typealias PauseAdsCache = ResourceCache<List<PauseScreenAdImage>?, List<PauseScreenAdImage>, PauseScreenAdImage?>

/** The listener of the pause-ad slugs. */
typealias PauseSlugListener = ItemsListener<List<String>>
