/* Stand-in for media3's Player (media3 is an Android player library that is not served): the calls the app makes. */
package androidx.media3.common;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;

  int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
  int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS = 2;
  int PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY = 3;
  int PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5;

  int REPEAT_MODE_OFF = 0;
  int REPEAT_MODE_ONE = 1;
  int REPEAT_MODE_ALL = 2;

  int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
  int DISCONTINUITY_REASON_SEEK = 1;

  int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;
  int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
  int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;

  /**
   * Plain markers with no IntDef, so lint does not check the ints they mark, unlike media3's,
   * which list the allowed values.
   */
  @Documented @Retention(RetentionPolicy.SOURCE) @interface State {}
  @Documented @Retention(RetentionPolicy.SOURCE) @interface MediaItemTransitionReason {}
  @Documented @Retention(RetentionPolicy.SOURCE) @interface DiscontinuityReason {}
  @Documented @Retention(RetentionPolicy.SOURCE) @interface TimelineChangeReason {}

  /** The playback position at a discontinuity. */
  final class PositionInfo {
    public final long positionMs;

    /**
     * Takes only the position, unlike media3's PositionInfo, whose constructor also takes uids,
     * the media item, and period and ad indexes.
     */
    public PositionInfo(long positionMs) {
      this.positionMs = positionMs;
    }
  }

  /** Told of each change of the player's state, in the order the changes happen. */
  interface Listener {
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
    default void onPlaybackStateChanged(@State int playbackState) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onRepeatModeChanged(int repeatMode) {}
    default void onTracksChanged(Tracks tracks) {}
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, @DiscontinuityReason int reason) {}
    default void onPlayerErrorChanged(PlaybackException error) {}
    default void onMediaItemTransition(MediaItem mediaItem, @MediaItemTransitionReason int reason) {}
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onVideoSizeChanged(VideoSize videoSize) {}
    default void onTimelineChanged(Timeline timeline, @TimelineChangeReason int reason) {}
  }

  void addListener(Listener listener);

  void removeListener(Listener listener);

  void setMediaItem(MediaItem mediaItem, long startPositionMs);

  void prepare();

  void play();

  void pause();

  void stop();

  void release();

  void seekTo(long positionMs);

  boolean getPlayWhenReady();

  void setPlayWhenReady(boolean playWhenReady);

  int getRepeatMode();

  void setRepeatMode(int repeatMode);

  float getVolume();

  void setVolume(float volume);

  @State int getPlaybackState();

  boolean isPlaying();

  boolean isLoading();

  boolean isPlayingAd();

  int getCurrentAdGroupIndex();

  int getCurrentPeriodIndex();

  long getDuration();

  long getCurrentPosition();

  Timeline getCurrentTimeline();

  Tracks getCurrentTracks();

  MediaItem getCurrentMediaItem();

  PlaybackException getPlayerError();
}
