/* Stand-in for media3's DefaultMediaSourceFactory (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.source;

import android.content.Context;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ads.AdsLoader;

/** Makes the media source of an item; items with an ads configuration get their ads from the ads loader. */
public final class DefaultMediaSourceFactory implements MediaSource.Factory {
  private AdsLoader.Provider adsLoaderProvider;
  private AdViewProvider adViewProvider;

  public DefaultMediaSourceFactory(Context context) {}

  public DefaultMediaSourceFactory setLocalAdInsertionComponents(AdsLoader.Provider adsLoaderProvider, AdViewProvider adViewProvider) {
    this.adsLoaderProvider = adsLoaderProvider;
    this.adViewProvider = adViewProvider;
    return this;
  }

  @Override public MediaSource createMediaSource(MediaItem mediaItem) {
    MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
    if (adsLoaderProvider != null && local != null && local.adsConfiguration != null) {
      adsLoaderProvider.getAdsLoader(local.adsConfiguration);
    }
    return () -> mediaItem;
  }
}
