/* Stand-in for media3's ExoPlayer implementation (media3 is an Android player and renderer that is not served).
   It reads the item's HLS playlists for its tracks and duration, moves the position with the clock while it
   plays, and tells its listeners of each change on the looper it was built on. It renders nothing and plays no ads. */
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ExoPlayerImpl implements ExoPlayer, TrackSelector.InvalidationListener {
  private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

  private final TrackSelector trackSelector;
  private final MediaSource.Factory mediaSourceFactory;
  private final Handler handler;
  private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
  private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
  private final Runnable endOfMedia = this::onEndOfMedia;

  private MediaItem mediaItem;
  private int playbackState = STATE_IDLE;
  private boolean playWhenReady;
  private boolean playing;
  private int repeatMode = REPEAT_MODE_OFF;
  private float volume = 1f;
  private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
  private long positionMs;
  private long positionSetAtMs;
  private long durationMs = C.TIME_UNSET;
  private Timeline timeline = Timeline.EMPTY;
  private List<TrackGroup> trackGroups = Collections.emptyList();
  private Tracks tracks = Tracks.EMPTY;
  private PlaybackException error;

  ExoPlayerImpl(TrackSelector trackSelector, MediaSource.Factory mediaSourceFactory) {
    this.trackSelector = trackSelector;
    this.mediaSourceFactory = mediaSourceFactory;
    Looper looper = Looper.myLooper();
    this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    trackSelector.init(this);
  }

  @Override public void addListener(Listener listener) { listeners.add(listener); }
  @Override public void removeListener(Listener listener) { listeners.remove(listener); }
  @Override public void addAnalyticsListener(AnalyticsListener listener) { analyticsListeners.add(listener); }
  @Override public void removeAnalyticsListener(AnalyticsListener listener) { analyticsListeners.remove(listener); }

  @Override public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
    handler.removeCallbacksAndMessages(null);
    this.mediaItem = mediaSourceFactory.createMediaSource(mediaItem).getMediaItem();
    setPosition(startPositionMs);
    durationMs = C.TIME_UNSET;
    trackGroups = Collections.emptyList();
    tracks = Tracks.EMPTY;
    timeline = Timeline.EMPTY;
    notify(l -> l.onMediaItemTransition(this.mediaItem, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED));
    notify(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
    notify(l -> l.onMediaMetadataChanged(this.mediaItem.mediaMetadata));
    // Setting an item leaves this stub idle until prepare is called again, while media3 keeps a
    // prepared player prepared and starts loading the new item.
    setPlaybackState(STATE_IDLE);
  }

  @Override public void prepare() {
    if (mediaItem == null || playbackState != STATE_IDLE) return;
    setError(null);
    setPlaybackState(STATE_BUFFERING);
    // load runs on the player's own looper and reads the playlists there, blocking that thread
    // until they arrive, while media3 loads them on background threads.
    handler.post(this::load);
  }

  /** Reads the playlists of the item: its track groups and, for a finished (not live) stream, its duration. */
  private void load() {
    List<TrackGroup> groups = new ArrayList<>();
    long loadedDurationMs;
    try {
      String uri = String.valueOf(mediaItem.localConfiguration.uri);
      String playlist = read(uri);
      List<Format> variants = new ArrayList<>();
      String firstVariantUri = null;
      String[] lines = playlist.split("\\r?\\n");
      for (int i = 0; i < lines.length; i++) {
        String line = lines[i].trim();
        if (line.startsWith("#EXT-X-MEDIA:")) {
          Map<String, String> attributes = attributes(line);
          String type = attributes.get("TYPE");
          // Audio renditions are typed AAC and every variant H.264 whatever the playlist's CODECS
          // attribute says, while media3 takes the sample types from the codecs the playlist
          // declares.
          String mimeType = "AUDIO".equals(type) ? MimeTypes.AUDIO_AAC
              : "SUBTITLES".equals(type) ? MimeTypes.TEXT_VTT
              : "CLOSED-CAPTIONS".equals(type) ? MimeTypes.APPLICATION_CEA608 : null;
          if (mimeType != null) {
            groups.add(new TrackGroup(new Format.Builder().setSampleMimeType(mimeType)
                .setLanguage(attributes.get("LANGUAGE")).setLabel(attributes.get("NAME")).build()));
          }
        } else if (line.startsWith("#EXT-X-STREAM-INF:") && i + 1 < lines.length) {
          Map<String, String> attributes = attributes(line);
          Format.Builder format = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264);
          String resolution = attributes.get("RESOLUTION");
          if (resolution != null && resolution.contains("x")) {
            format.setWidth(Integer.parseInt(resolution.split("x")[0])).setHeight(Integer.parseInt(resolution.split("x")[1]));
          }
          if (attributes.containsKey("FRAME-RATE")) format.setFrameRate(Float.parseFloat(attributes.get("FRAME-RATE")));
          variants.add(format.build());
          if (firstVariantUri == null) firstVariantUri = new URL(new URL(uri), lines[i + 1].trim()).toString();
        }
      }
      if (!variants.isEmpty()) groups.add(0, new TrackGroup(variants.toArray(new Format[0])));
      loadedDurationMs = duration(firstVariantUri == null ? playlist : read(firstVariantUri));
    } catch (IOException | RuntimeException e) {
      // Every load failure, a malformed playlist included, gets ERROR_CODE_IO_UNSPECIFIED here,
      // while media3 reports connection, HTTP status and parsing failures with their own error
      // codes.
      setError(new PlaybackException("Source error: " + e.getMessage(), e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
      setPlaybackState(STATE_IDLE);
      return;
    }
    durationMs = loadedDurationMs;
    timeline = new Timeline.SinglePeriodTimeline(
        durationMs == C.TIME_UNSET ? C.TIME_UNSET : durationMs * 1000, new long[0], new int[0], false);
    notify(l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_SOURCE_UPDATE));
    trackGroups = groups;
    onTrackSelectionsInvalidated();
    if (positionMs > durationMs && durationMs != C.TIME_UNSET) setPosition(durationMs);
    setPlaybackState(STATE_READY);
  }

  private static String read(String uri) throws IOException {
    try (InputStream in = new URL(uri).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static Map<String, String> attributes(String line) {
    Map<String, String> attributes = new HashMap<>();
    Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
    while (matcher.find()) attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
    return attributes;
  }

  /** The sum of the segments' durations; unset while the playlist has no end (a live stream). */
  private static long duration(String mediaPlaylist) {
    if (!mediaPlaylist.contains("#EXT-X-ENDLIST")) return C.TIME_UNSET;
    double seconds = 0;
    for (String line : mediaPlaylist.split("\\r?\\n")) {
      if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
    }
    return Math.round(seconds * 1000);
  }

  @Override public void onTrackSelectionsInvalidated() {
    if (trackGroups.isEmpty()) return;
    tracks = trackSelector.selectTracks(trackGroups);
    notify(l -> l.onTracksChanged(tracks));
    for (Tracks.Group group : tracks.getGroups()) {
      Format format = group.getTrackFormat(0);
      if (group.isSelected() && group.getType() == C.TRACK_TYPE_VIDEO && format.width > 0) {
        VideoSize size = new VideoSize(format.width, format.height);
        notify(l -> l.onVideoSizeChanged(size));
        notifyAnalytics(l -> l.onVideoInputFormatChanged(eventTime(), format, null));
        notifyAnalytics(l -> l.onVideoSizeChanged(eventTime(), size));
      }
    }
  }

  @Override public void play() { setPlayWhenReady(true); }

  @Override public void pause() { setPlayWhenReady(false); }

  @Override public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady == playWhenReady) return;
    this.playWhenReady = playWhenReady;
    notify(l -> l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
    notifyAnalytics(l -> l.onPlayWhenReadyChanged(eventTime(), playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
    updateIsPlaying();
  }

  @Override public void stop() {
    handler.removeCallbacksAndMessages(null);
    setPlaybackState(STATE_IDLE);
  }

  @Override public void release() {
    stop();
    listeners.clear();
    analyticsListeners.clear();
  }

  @Override public void seekTo(long positionMs) {
    if (mediaItem == null) return;
    PositionInfo oldPosition = new PositionInfo(getCurrentPosition());
    long target = Math.max(0, durationMs == C.TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
    setPosition(target);
    notify(l -> l.onPositionDiscontinuity(oldPosition, new PositionInfo(target), DISCONTINUITY_REASON_SEEK));
    if (playbackState == STATE_ENDED && target < durationMs) setPlaybackState(STATE_READY);
    scheduleEndOfMedia();
  }

  private void onEndOfMedia() {
    if (repeatMode != REPEAT_MODE_OFF) {
      PositionInfo oldPosition = new PositionInfo(durationMs);
      setPosition(0);
      notify(l -> l.onPositionDiscontinuity(oldPosition, new PositionInfo(0), DISCONTINUITY_REASON_AUTO_TRANSITION));
      scheduleEndOfMedia();
    } else {
      setPosition(durationMs);
      setPlaybackState(STATE_ENDED);
    }
  }

  private void setPlaybackState(int state) {
    if (playbackState == state) return;
    setPosition(getCurrentPosition());
    playbackState = state;
    notify(l -> l.onPlaybackStateChanged(state));
    notifyAnalytics(l -> l.onPlaybackStateChanged(eventTime(), state));
    updateIsPlaying();
  }

  private void updateIsPlaying() {
    boolean isPlaying = playWhenReady && playbackState == STATE_READY;
    if (playing == isPlaying) return;
    setPosition(getCurrentPosition());
    playing = isPlaying;
    notify(l -> l.onIsPlayingChanged(isPlaying));
    notifyAnalytics(l -> l.onIsPlayingChanged(eventTime(), isPlaying));
    scheduleEndOfMedia();
  }

  private void scheduleEndOfMedia() {
    handler.removeCallbacks(endOfMedia);
    if (playing && durationMs != C.TIME_UNSET) handler.postDelayed(endOfMedia, Math.max(0, durationMs - getCurrentPosition()));
  }

  private void setPosition(long positionMs) {
    this.positionMs = positionMs;
    this.positionSetAtMs = SystemClock.elapsedRealtime();
  }

  private void setError(PlaybackException error) {
    if (this.error == error) return;
    this.error = error;
    notify(l -> l.onPlayerErrorChanged(error));
    if (error != null) notifyAnalytics(l -> l.onPlayerError(eventTime(), error));
  }

  private AnalyticsListener.EventTime eventTime() {
    return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime());
  }

  private void notify(Consumer<Listener> event) {
    for (Listener listener : listeners) event.accept(listener);
  }

  private void notifyAnalytics(Consumer<AnalyticsListener> event) {
    for (AnalyticsListener listener : analyticsListeners) event.accept(listener);
  }

  @Override public boolean getPlayWhenReady() { return playWhenReady; }

  @Override public int getRepeatMode() { return repeatMode; }

  @Override public void setRepeatMode(int repeatMode) {
    if (this.repeatMode == repeatMode) return;
    this.repeatMode = repeatMode;
    notify(l -> l.onRepeatModeChanged(repeatMode));
  }

  @Override public float getVolume() { return volume; }

  @Override public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }

  @Override public void setVideoScalingMode(int videoScalingMode) { this.videoScalingMode = videoScalingMode; }

  @Override public int getVideoScalingMode() { return videoScalingMode; }

  @Override public int getPlaybackState() { return playbackState; }

  @Override public boolean isPlaying() { return playing; }

  @Override public boolean isLoading() { return playbackState == STATE_BUFFERING; }

  @Override public boolean isPlayingAd() { return false; }

  @Override public int getCurrentAdGroupIndex() { return C.INDEX_UNSET; }

  @Override public int getCurrentPeriodIndex() { return 0; }

  @Override public long getDuration() { return durationMs; }

  @Override public long getCurrentPosition() {
    if (!playing) return positionMs;
    long position = positionMs + SystemClock.elapsedRealtime() - positionSetAtMs;
    return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
  }

  @Override public Timeline getCurrentTimeline() { return timeline; }

  @Override public Tracks getCurrentTracks() { return tracks; }

  @Override public MediaItem getCurrentMediaItem() { return mediaItem; }

  @Override public PlaybackException getPlayerError() { return error; }
}
