/* Stand-in for media3's AdsLoader (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/** Loads the ads of an item and plays them in the given player. */
public interface AdsLoader {
  void setPlayer(Player player);

  void release();

  /** Gives the ads loader for an item's ads configuration. */
  interface Provider {
    AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration);
  }
}
