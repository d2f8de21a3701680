/* Stand-in for media3's ExoPlayer (media3 is an Android player and renderer that is not served): a player
   that keeps the state the app reads and renders nothing. */
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public interface ExoPlayer extends Player {
  void addAnalyticsListener(AnalyticsListener listener);

  void removeAnalyticsListener(AnalyticsListener listener);

  void setVideoScalingMode(int videoScalingMode);

  int getVideoScalingMode();

  final class Builder {
    private final Context context;
    private TrackSelector trackSelector;
    private MediaSource.Factory mediaSourceFactory;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTrackSelector(TrackSelector trackSelector) {
      this.trackSelector = trackSelector;
      return this;
    }

    public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
      this.mediaSourceFactory = mediaSourceFactory;
      return this;
    }

    /**
     * Each call here makes a new player, while media3's Builder throws if build is called a second
     * time.
     */
    public ExoPlayer build() {
      return new ExoPlayerImpl(
          trackSelector != null ? trackSelector : new DefaultTrackSelector(context),
          mediaSourceFactory != null ? mediaSourceFactory : new DefaultMediaSourceFactory(context));
    }
  }
}
