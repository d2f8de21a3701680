/* Stand-in for media3's AnalyticsListener (media3 is an Android player library that is not served). */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

/** Told of the player's events, each with the time it happened. */
public interface AnalyticsListener {
  final class EventTime {
    /** android.os.SystemClock.elapsedRealtime() when the event happened. */
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
      this.realtimeMs = realtimeMs;
    }
  }

  default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {}
  default void onPlaybackStateChanged(EventTime eventTime, int state) {}
  default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {}
  default void onPlayerError(EventTime eventTime, PlaybackException error) {}
  default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {}
  default void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {}
  default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
}
