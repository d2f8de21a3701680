/* Stand-in for media3's EventLogger (media3 is an Android player library that is not served): logs the player's events. */
package androidx.media3.exoplayer.util;

import android.util.Log;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public class EventLogger implements AnalyticsListener {
  private static final String TAG = "EventLogger";

  @Override public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
    // Prints the raw reason number and no time, while media3's logger also prints event times and
    // reason names.
    logd("playWhenReady [" + playWhenReady + ", " + reason + "]");
  }

  @Override public void onPlaybackStateChanged(EventTime eventTime, int state) {
    logd("state [" + state + "]");
  }

  @Override public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
    logd("isPlaying [" + isPlaying + "]");
  }

  @Override public void onPlayerError(EventTime eventTime, PlaybackException error) {
    loge("playerFailed [" + error.getMessage() + "]");
  }

  protected void logd(String msg) {
    Log.d(TAG, msg);
  }

  protected void loge(String msg) {
    Log.e(TAG, msg);
  }
}
