/*
 * Wraps a Media3 engine with IMA ad insertion behind the VideoPlayer, PlayerControls and
 * TracksProvider interfaces, and ties it to audio focus, analytics and shared state stores.
 * Construction wires the view, ads loader and engine together and attaches the event and analytics
 * listeners. load checks the content, records where post-roll ads begin, stops current playback,
 * resets position and duration in PlayerStateStore, then hands a media source to the engine and
 * prepares it. play, stop and load proceed only after an audio-focus request answers with gain,
 * while pause never asks for focus, so the focus listener can call it. Ad-break type, live status
 * and track lists are computed on demand from the engine's current timeline and tracks.
 */
package ralterio

import app.model.PauseScreenAdImage
import analytics.video.AdType
import android.content.Context
import android.media.AudioManager
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer as VideoEngine
import androidx.media3.exoplayer.ima.ImaAdsLoader as AdPlaybackLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as VideoEventHandler
import androidx.media3.exoplayer.source.ads.AdsLoader as AdInsertionLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector as MediaTrackSelector
import androidx.media3.ui.PlayerView
import app.localcache.ResourceCache
import app.player.VideoPlayerConfig
import app.player3.firstTrackOfType
import app.player3.runWhenReady
import app.player3.tracksOfType
import app.video.player.VideoPlayerActions
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import hls.VideoContentToHlsMapper
import mux.stats.MuxStatsListener
import mux.stats.PlaybackListener
import playerapi.PlayerControls
import playerapi.TrackSelector
import playerapi.TracksProvider
import playerapi.VideoPlayer
import tracks.Track
import tracks.TrackType
import tracks.Tracks

class PlayerController(
  private val context: Context,
  private val contentStore: VideoContentStore,
  private val playerStateStore: PlayerStateStore,
  private val mediaItemMapper: VideoContentToHlsMapper,
  private val playbackAnalytics: VideoPlayerActions,
  private val analyticsListener: PlaybackListener,
  exoTrackSelector: MediaTrackSelector,
  private val trackSelector: TrackSelector,
  private val muxStatsManager: MuxStatsListener,
  private val pauseScreenAds: ResourceCache<*, *, PauseScreenAdImage?>,
  allAdEventsEnabled: Boolean
) : VideoPlayer, PlayerControls, TracksProvider {

  /**
   * Property initializers run in declaration order, so the view and ads loader must be declared
   * before the engine, whose media source factory captures both.
   */
  private val playerView = PlayerView(context)
  private val playerListener = PlayerEventListener(this, playerStateStore)
  private val adsLoader = AdPlaybackLoader.Builder(context)
    .setDebugModeEnabled(allAdEventsEnabled)
    .build()
  private val player = run {
    // The provider returns the single shared adsLoader for every ad-enabled media item, so
    // stopPlayer and load can detach and reattach it to the engine.
    val startsAdPlayback = AdInsertionLoader.Provider { adsLoader }
    val imaAds = VideoEventHandler(context).setLocalAdInsertionComponents(startsAdPlayback, playerView)
    VideoEngine.Builder(context)
      .setTrackSelector(exoTrackSelector)
      .setMediaSourceFactory(imaAds)
      .build()
  }.also { player ->
    player.addListener(playerListener)
    // This listener is attached here and again in load, which first removes it and re-adds it only
    // when the config asks for analytics, so it is never attached twice.
    player.addAnalyticsListener(analyticsListener)

    if (allAdEventsEnabled) {
      // The extra logger is added only with the same flag that turns on the ads loader's debug
      // mode.
      player.addAnalyticsListener(PlayerEventLogger())
    }
  }

  /**
   * Regaining focus resumes playback and any other focus change pauses with fromUser false; pause
   * does not request focus, so this callback cannot loop back into a focus request.
   */
  private val audioFocusRequest = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
    .setOnAudioFocusChangeListener { audioState ->
      if (audioState == AudioManager.AUDIOFOCUS_GAIN) {
        play()
      } else {
        pause(false)
      }
    }.build()

  /**
   * These four query objects read the engine's current tracks filtered by type, and the
   * TracksProvider properties further down delegate to them.
   */
  object AudioTracksQuery {
    fun queryAudioTracks(player: VideoEngine): List<Track> {
      return player.getCurrentTracks().tracksOfType(TrackType.Audio)
    }
  }
  object TextTracksQuery {
    fun queryTextTracks(player: VideoEngine): List<Track> {
      return player.getCurrentTracks().tracksOfType(TrackType.Text)
    }
  }
  object SelectedAudioTrackQuery {
    fun querySelectedAudioTrack(player: VideoEngine): Track? {
      return player.getCurrentTracks().firstTrackOfType(TrackType.Audio)
    }
  }
  object SelectedTextTrackQuery {
    fun querySelectedTextTrack(player: VideoEngine): Track? {
      return player.getCurrentTracks().firstTrackOfType(TrackType.Text)
    }
  }

  /**
   * Seconds into the content where post-roll ads are taken to begin; set by load and null when no
   * content is loaded.
   */
  private var postRollPosition: Int? = null
  private var analyticsActive = false

  fun getPlaybackState(): Int {
    return player.getPlaybackState()
  }

  /**
   * While an ad plays, this returns the number of ads in the current ad group of the current
   * period, as a Long; otherwise null.
   */
  fun getCurrentPositionMs(): Long? {
    return when {
      player.isPlayingAd() -> {
        player.getCurrentTimeline().getPeriod(player.getCurrentPeriodIndex(), Timeline.Period())
          .getAdCountInAdGroup(player.getCurrentAdGroupIndex()).toLong()
      }
      else -> null
    }
  }

  fun getCurrentAdBreakType(): AdType? {
    return if (player.isPlayingAd()) {
      // Ad group times are in microseconds, so postRollPosition in seconds is scaled by 1,000,000
      // below.
      val position = getCurrentWindow().getAdGroupTimeUs(player.getCurrentAdGroupIndex())

      when {
        position == 0L -> {
          AdType.PreRoll
        }
        // With no credits and a 600 s video, postRollPosition is 599, so a group at 599,500,000 us
        // is PostRoll, one at 0 is PreRoll and one at 300,000,000 us is MidRoll.
        postRollPosition != null && position >= postRollPosition!! * 1_000_000L -> {
          AdType.PostRoll
        }
        else -> {
          AdType.MidRoll
        }
      }
    } else {
      null
    }
  }
  val audioManager: AudioManager
    get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

  override val audioTracks get() = withPlayer { AudioTracksQuery.queryAudioTracks(player) }
  override val textTracks get() = withPlayer { TextTracksQuery.queryTextTracks(player) }

  val durationMs get() = player.getDuration()
  val positionMs get() = player.getCurrentPosition()
  val isLive: Boolean get() {
    val seekable = player.getCurrentTimeline()

    // The live edge is the last ad group's time converted from microseconds to milliseconds; an
    // empty timeline gives -1, so any position counts as past it.
    val liveEdge = when {
      seekable.isEmpty() -> -1L
      else -> {
        val windowsCount = getCurrentWindow().getAdGroupCount()
        getCurrentWindow().getAdGroupTimeUs(windowsCount - 1) / 1000
      }
    }
    // For example, a last ad group at 1,200,000,000 us gives an edge of 1,200,000 ms, and a
    // position of 1,250,000 ms outside an ad reports live.
    return !player.isPlayingAd() && positionMs > liveEdge
  }

  fun getCurrentWindow(): Timeline.Period {
    val currentIndex = player.getCurrentPeriodIndex()
    // A fresh Period is filled by getPeriod on each call, so callers never share a mutable
    // instance.
    val defaultPose = Timeline.Period()
    val windowObj = player.getCurrentTimeline().getPeriod(currentIndex, defaultPose)

    return windowObj
  }

  fun getPlayer(): VideoEngine {
    return player
  }

  fun getPlayerView(): PlayerView {
    return playerView
  }

  /**
   * TracksProvider
   */

  override val selectedAudioTrack get() = withPlayer { SelectedAudioTrackQuery.querySelectedAudioTrack(player) }
  override val selectedTextTrack get() = withPlayer { SelectedTextTrackQuery.querySelectedTextTrack(player) }

  val isPlayerActive: Boolean
    get() = player.isPlaying()

  /**
   * True exactly while the engine plays an ad; seekTo uses it to drop seeks during ads.
   */
  val isReady: Boolean
    get() = player.isPlayingAd()

  /** Playback actions */

  fun abandonFocusThen(block: () -> Unit) {
    // The block runs only when the abandon call returns a value equal to AUDIOFOCUS_GAIN;
    // otherwise it is silently skipped.
    if (AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest) == AudioManager.AUDIOFOCUS_GAIN) {
      block.invoke()
    }
  }

  fun stopPlayer() {
    requestFocusThen {
      withPlayer {
        playerListener.pausePlayback()
        analyticsListener.reset()
        // Detaching the ads loader here is why load must call setPlayer(player) again after
        // stopping.
        adsLoader.setPlayer(null)

        // The analytics callback fires only when content was present and the current load enabled
        // analytics.
        contentStore.clearIfPresent {
          if (analyticsActive) {
            playbackAnalytics.onContentCleared()
          }
        }

        // Inside withPlayer the receiver is the engine, so this resolves to the engine's stop
        // rather than this class's stop.
        stop()
      }
    }
  }

  fun <T> withPlayer(block: VideoEngine.() -> T): T {
    return block.invoke(player)
  }

  override fun load(config: VideoPlayerConfig) {
    requestFocusThen {
      val state = playerStateStore.currentState
      analyticsActive = config.sendAnalytics
      val videoContent = config.videoContent
      // A null or blank URL clears postRollPosition before throwing, so ad-break typing does not
      // use the previous item's value; the throw only happens if focus was granted.
      if (videoContent.sourceUrl.isNullOrBlank()) {
        postRollPosition = null

        throw IllegalStateException("No source URL")
      } else {
        val durationSeconds = videoContent.videoDurationSeconds
        // Credits start wins; without it post-roll begins one second before the stated duration,
        // e.g. 600 s gives 599.
        postRollPosition = videoContent.credits ?: (durationSeconds - 1)

        // Resuming takes the position stored in PlayerStateStore, otherwise the content's own
        // start position.
        val position = if (config.shouldResume) {
          state.currentPosition
        } else config.videoContent.startPositionMs

        player.removeAnalyticsListener(analyticsListener)
        if (analyticsActive) {
          player.addAnalyticsListener(analyticsListener)
        }

        muxStatsManager.attachContent(player, videoContent)

        withPlayer {
          // This resolves to this class's stopPlayer, which detaches the ads loader and clears the
          // content store before the new item is emitted.
          stopPlayer()

          adsLoader.setPlayer(player)
          // Dropped frames restart at zero only for a fresh start, so a resumed item keeps its
          // running count.
          if (!config.shouldResume) {
            playerStateStore.updateState { metadata ->
              metadata.copy(
                droppedFrames = 0
              )
            }
          }
          // Until the player reports on the new item, its position is the one it starts at and its duration unknown (0), not the previous item's.
          playerStateStore.updateState { it.copy(currentPosition = position, duration = 0) }
          contentStore.emitContent(config.videoContent)

          val mediaSource = mediaItemMapper.createMediaSource2(config.videoContent)

          // The start position is passed with the media so playback begins there without a
          // separate seek.
          setMediaItem(mediaSource, position)
          prepare()

          setPlayWhenReady(config.playWhenReady)
          setRepeatMode(config.repeatMode.toPlayerRepeatMode())
          setVolume(config.volume)
          setVideoScalingMode(config.scalingMode.toPlayerScalingMode())

          runWhenReady {
            if (analyticsActive) {
              playbackAnalytics.onReady()
            }
            // Tracks are read only inside the runWhenReady block, after the new item has been
            // loaded.
            trackSelector.autoSelectTrack(this@PlayerController.getTracks())
          }
        }
      }
    }
  }

  /**
   * Assembles a snapshot from the four track properties, each read from the engine's current
   * tracks at call time.
   */
  override fun getTracks(): Tracks {
    val selectedAudio = this.selectedAudioTrack
    val selectedText = this.selectedTextTrack
    val audioTracks = this.audioTracks
    val textTracks = this.textTracks
    return Tracks(
      selectedAudioTrack = selectedAudio,
      selectedTextTrack = selectedText,
      availableAudioTracks = audioTracks,
      availableTextTracks = textTracks
    )
  }

  object PlayAction {
    fun playPlayer(player: VideoEngine) {
      player.play()
    }
  }

  object PauseAction {
    fun pausePlayer(player: VideoEngine) {
      player.pause()
    }
  }

  override fun play() {
    requestFocusThen {
      if (analyticsActive) {
        playbackAnalytics.onPlay()
      }
      withPlayer(PlayAction::playPlayer)
    }
  }

  fun requestFocusThen(block: () -> Unit) {
    if (AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest) == AudioManager.AUDIOFOCUS_GAIN) {
      block.invoke()
    }
  }
  /**
   * No focus request here, so pausing works even after focus is lost.
   */
  override fun pause(fromUser: Boolean) {
    run {
      // A pause-screen ad is looked up in the cache by series id and stored in state only when the
      // current content has one.
      contentStore.content?.seriesId?.let { seriesId ->
        playerStateStore.updateState { state ->
          state.copy(
            pauseScreenAd = pauseScreenAds.get(seriesId)
          )
        }
      }

      if (analyticsActive) {
        playbackAnalytics.onPause()
      }
      withPlayer(PauseAction::pausePlayer)
    }
  }
  override fun stop() {
    requestFocusThen {
      if (analyticsActive) {
        playbackAnalytics.onStop()
      }
      stopPlayer()
    }
  }
  override fun seekTo(position: Long, isUserAction: Boolean) {
    // Seeking is ignored while an ad is playing
    if (this.isReady) return
    withPlayer {
      if (isUserAction) {
        if (analyticsActive) {
          playbackAnalytics.onSeek(position / 1000)
        }
      }
      // The listener is flagged around the synchronous seek call and unflagged right after it.
      playerListener.setPlaying(true)
      seekTo(position)
      playerListener.setPlaying(false)
    }
  }
  /**
   * A user toggle pauses with fromUser true; the focus listener is the path that passes false.
   */
  override fun togglePlayback() {
    if (player.isPlaying()) {
      this.pause(true)
    } else {
      this.play()
    }
  }

  override fun fastForward(interval: Long) {
    // The target is clamped to the range 0 to duration: at 590,000 ms plus 30,000 with a 600,000
    // ms duration it lands on 600,000; a negative duration makes the upper bound 0.
    this.seekTo((this.positionMs + interval).coerceIn(0, Math.max(0, this.durationMs)), true)
  }

  override fun rewind(interval: Long) {
    // Rewinding past the start clamps to 0, e.g. 10,000 ms minus 30,000 gives 0.
    this.seekTo((this.positionMs - interval).coerceIn(0, Math.max(0, this.durationMs)), true)
  }

  /**
   * Frees the IMA ads loader built at construction.
   */
  override fun release() {
    adsLoader.release()
  }

}
