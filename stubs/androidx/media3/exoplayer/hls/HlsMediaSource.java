/* Stand-in for media3's HlsMediaSource (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;

/** An HLS item: the player reads its playlists when it prepares it. */
public final class HlsMediaSource implements MediaSource {
  private final MediaItem mediaItem;

  private HlsMediaSource(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override public MediaItem getMediaItem() {
    return mediaItem;
  }

  public static final class Factory implements MediaSource.Factory {
    private final DataSource.Factory dataSourceFactory;
    private boolean allowChunklessPreparation = true;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }

    public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
      this.allowChunklessPreparation = allowChunklessPreparation;
      return this;
    }

    @Override public HlsMediaSource createMediaSource(MediaItem mediaItem) {
      return new HlsMediaSource(mediaItem);
    }
  }
}
