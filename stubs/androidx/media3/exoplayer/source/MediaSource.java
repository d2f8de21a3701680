/* Stand-in for media3's MediaSource (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

/** The media of one item, as the player loads it. */
public interface MediaSource {
  MediaItem getMediaItem();

  interface Factory {
    MediaSource createMediaSource(MediaItem mediaItem);
  }
}
