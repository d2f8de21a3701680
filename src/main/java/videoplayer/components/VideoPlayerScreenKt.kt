/*
 * Renders the main video player screen inside a Box scope. It reads state flows from five view
 * models, builds queue navigation actions and a scenes sidebar item, and draws the player with
 * full controls plus an end-screen overlay. When the player state reports the end screen, a
 * transition animates the video's width and padding so it shrinks into the top end corner. Effects
 * tied to the composition route remote keys, start or stop an idle timer, reset emotes when the
 * video changes, and open or clear a playback session for each config.
 */
package videoplayer.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import app.keys.RemoteKey
import app.model.EventType as ContentType
import app.model.PlaybackStatus
import app.model.PrimaryAttribution
import app.model.SecondaryAttribution
import app.player.VideoPlayerConfig
import app.player2.OverlayMode
import app.player2.VideoPlayerViewModel
import app.ui.attribution.PrimaryAttributionOverlay
import app.ui.attribution.SecondaryAttributionOverlay
import app.ui.compose.LocalDeviceProfile
import app.ui.compose.playerTransitionSpec
import app.ui.emotes.EmotesAndroidViewModel
import app.ui.emotes.EmotesOverlay
import app.ui.player.ControlsStyle
import ui.scenes.ScenesSidebar
import app.ui.scenes.ScenesViewModel
import app.ui.sidebar.SidebarItem
import app.ui.theme.PlayerBackgroundColor
import app.videoplayer.ui.NavigationAction
import app.videoplayer.ui.VideoPlaybackViewModel
import app.videoplayer.ui.VideoPlayerWithFullControls
import app.videoplayer.ui.VideoPlayerViewModel as PlayerViewModel
import org.koin.androidx.compose.koinViewModel
import app.design.R as DesignR
import app.strings.R as StringsR

@Composable
fun BoxScope.VideoPlayerScreenMainContent(contentType: ContentType, theaterSlug: String, onNavBack: () -> Unit, config: VideoPlayerConfig, isCtaButtonFocused: Boolean, setCtaButtonFocus: (Boolean) -> Unit, controlsOverlay: @Composable () -> Unit, videoPlayerViewModel: VideoPlayerViewModel = koinViewModel(), playerViewModel: PlayerViewModel = koinViewModel(), playbackViewModel: VideoPlaybackViewModel = koinViewModel(), scenesViewModel: ScenesViewModel = koinViewModel(), emotesViewModel: EmotesAndroidViewModel = koinViewModel()) {
  val isCtaVisible by playerViewModel.isCtaVisible.collectAsState()
  // Kept as a State object because it is passed unchanged to the player controls, while the
  // delegated value below is read in key handling.
  val controlsVisibleState = playerViewModel.isControlsVisible.collectAsState()
  val isControlsVisible by controlsVisibleState
  val hasScenes by scenesViewModel.hasScenes.collectAsState()
  val isEmotePanelOpen by emotesViewModel.isEmotePanelOpen.collectAsState()
  val isInfoPanelOpen by videoPlayerViewModel.isInfoPanelOpen.collectAsState()
  val isMenuOpen by videoPlayerViewModel.isMenuOpen.collectAsState()
  // The player treats any one of the emote, info or menu panels as an open panel.
  val isAnyPanelOpen = isEmotePanelOpen || isInfoPanelOpen || isMenuOpen
  val attribution by videoPlayerViewModel.attribution.collectAsState()
  val overlayMode by videoPlayerViewModel.overlayMode.collectAsState()
  val lifecycle = LocalLifecycleOwner.current.lifecycle
  val isLowPowerDevice = LocalDeviceProfile.current.isLowPowerDevice

  // Scenes are loaded only for episodes. Keying the effect on the content id reloads them when the
  // content changes, and nothing loads if the id is null or scenes are disabled for this theater
  // slug.
  if (contentType == ContentType.Episode) {
    val contentId = playerViewModel.content.id
    LaunchedEffect(contentId) {
      if (contentId != null && scenesViewModel.isEnabledFor(theaterSlug)) {
        // The same scenes list goes to both the player and the emotes view models.
        scenesViewModel.loadScenes(contentId) { scenes ->
          playerViewModel.setScenes(scenes)
          emotesViewModel.setScenes(scenes)
        }
      }
    }
  }

  val queue = videoPlayerViewModel.queue
  // These actions are rebuilt on each recomposition. onClick rechecks isEnabled, so a click at
  // either end of the queue does nothing.
  val nextAction = object : NavigationAction {
    override fun onClick() {
      if (isEnabled()) {
        queue.next()
      }
    }

    override fun isEnabled(): Boolean = queue.hasNext()
  }
  val previousAction = object : NavigationAction {
    override fun onClick() {
      if (isEnabled()) {
        queue.previous()
      }
    }

    override fun isEnabled(): Boolean = queue.hasPrevious()
  }

  val isPlaying = playerViewModel.playerState().playbackStatus.isPlaying
  // Runs again whenever either value changes, and clears the CTA focus once the CTA is hidden and
  // playback is not playing.
  LaunchedEffect(isCtaVisible, isPlaying) {
    if (!isCtaVisible && !isPlaying) {
      setCtaButtonFocus(false)
    }
  }

  val scenesItem = SidebarItem(hasScenes, DesignR.drawable.photon_scene, DesignR.drawable.photon_scene_outline, StringsR.string.scenes)
  val playerState = playerViewModel.playerState()
  val showEndScreen = playerState.showEndScreen
  val transition = updateTransition(showEndScreen, label = "VideoPlayerScreenMainContent")
  // A zero duration makes the end-screen transition jump straight to its target values on
  // low-power devices.
  val animationDuration = if (isLowPowerDevice) 0 else 800
  val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
  // While the end screen shows, the video shrinks into the top end corner
  val videoWidth by transition.animateFloat(transitionSpec = playerTransitionSpec(animationDuration), label = "") { isEndScreen ->
    if (isEndScreen) 292.5f else screenWidth
  }
  // The 21 dp inset is applied only to the top and end edges, pulling the shrunken video away from
  // the corner it is aligned to.
  val videoPadding by transition.animateFloat(transitionSpec = playerTransitionSpec(animationDuration), label = "") { isEndScreen ->
    if (isEndScreen) 21f else 0f
  }

  Box(
    modifier = Modifier
      .width(videoWidth.dp)
      .align(Alignment.TopEnd)
      .padding(top = videoPadding.dp, end = videoPadding.dp)
      .aspectRatio(16f / 9f)
      .background(Color.Black)
  ) {
    // Ratio of the animated width to the full width. For example, a 960 dp screen gives 292.5 /
    // 960 ≈ 0.305 on the end screen and 1.0 otherwise. Both the controls and the end screen
    // overlay are scaled by it.
    val scale = videoWidth / screenWidth
    val backgroundColor = PlayerBackgroundColor
    // Emote overlay mode switches the controls to the emote style, and every other mode uses the
    // standard style.
    val controlsStyle = when (overlayMode) {
      OverlayMode.EMOTE -> ControlsStyle.Emote(isLowPowerDevice)
      else -> ControlsStyle.Standard(isLowPowerDevice)
    }
    VideoPlayerWithFullControls(
      config = config,
      onNavBack = onNavBack,
      backgroundColor = backgroundColor,
      controlsVisible = controlsVisibleState,
      sidebarItem = scenesItem,
      isPanelOpen = isAnyPanelOpen,
      contentType = contentType,
      nextAction = nextAction,
      previousAction = previousAction,
      showSeekBar = true,
      showTitle = true,
      scale = scale,
      controlsOverlay = controlsOverlay,
      sidebarContent = {
        ScenesSidebar()
        BackHandler(isControlsVisible) { playerViewModel.hideControls() }
      },
      overlayContent = {
        when (overlayMode) {
          OverlayMode.EMOTE -> EmotesOverlay()
          else -> {
            // Copying the delegated value into a local lets the `is` checks smart-cast it. Any
            // attribution that is neither type shows no overlay.
            when (val current = attribution) {
              is PrimaryAttribution -> PrimaryAttributionOverlay(current)
              is SecondaryAttribution -> SecondaryAttributionOverlay(current)
              else -> {}
            }
          }
        }
      },
      controlsStyle = controlsStyle
    )
    if (showEndScreen) {
      // When playback has ended, the end screen action replays from the start. While the end
      // screen shows before the end, the action goes to watchCreditsClicked.
      val isFinished = playerState.playbackStatus == PlaybackStatus.Ended
      EndScreenOverlay(isFinished, scale, if (isFinished) playbackViewModel::playFromBeginning else videoPlayerViewModel::watchCreditsClicked)
    }
  }

  // The key listener below is registered once, so it reads focus through this updated state to see
  // the latest value.
  val currentIsCtaButtonFocused by rememberUpdatedState(isCtaButtonFocused)
  // Keyed on Unit, so the listener and emote screen start run once on entering composition and are
  // undone only on leaving it.
  DisposableEffect(Unit) {
    playbackViewModel.listenToRemoteKeys(contentType, playerViewModel.remoteKeyEvents) { key, isLongPress ->
      when {
        // Branch order matters. Menu is handled first, then any key other than select reveals
        // controls, then a long select press enters emote mode, and last a short select shows
        // controls unless the CTA button holds focus.
        key == RemoteKey.Menu -> {
          // Menu does nothing during livestreams.
          if (contentType !is ContentType.Livestream) {
            playerViewModel.openMenu()
          }
        }
        key != RemoteKey.Select -> {
          if (!isControlsVisible) {
            playerViewModel.showControls()
          }
        }
        // A long press on select switches to emote mode
        isLongPress -> {
          videoPlayerViewModel.setOverlayMode(OverlayMode.EMOTE)
          // Emotes are loaded for the current content id at the current playback position in
          // milliseconds.
          emotesViewModel.loadEmotes(playerViewModel.content.id, playerViewModel.currentPosition().millis)
        }
        !currentIsCtaButtonFocused && !isControlsVisible -> playerViewModel.showControls()
      }
    }
    emotesViewModel.onScreenStarted()
    // On leaving, the screen stops the idle timer and key listening, releases playback, and then
    // notifies the emotes view model.
    onDispose {
      playbackViewModel.stopIdleTimer()
      playbackViewModel.stopListening()
      playbackViewModel.release()
      emotesViewModel.onScreenStopped()
    }
  }

  // The idle timer runs only for episodes with emotes enabled for this theater, once loading is
  // done and neither the CTA nor the controls are showing.
  val shouldStartIdleTimer = emotesViewModel.isEnabledFor(theaterSlug) && contentType == ContentType.Episode && !playerState.isLoading && !isCtaVisible && !isControlsVisible
  // Keyed on the boolean, so the timer starts or stops only when the condition flips.
  LaunchedEffect(shouldStartIdleTimer) {
    if (shouldStartIdleTimer) {
      playbackViewModel.startIdleTimer()
    } else {
      playbackViewModel.stopIdleTimer()
    }
  }

  // Emote state is reset each time a different video is configured.
  LaunchedEffect(config.video) {
    emotesViewModel.reset()
  }

  // Each new config first clears any earlier session and starts a new one only when the video has
  // a guid. Disposal clears it again.
  DisposableEffect(config) {
    videoPlayerViewModel.clearPlaybackSession()
    if (config.video.guid != null) {
      videoPlayerViewModel.startPlaybackSession(lifecycle, playerViewModel.sessionInfo)
    }
    onDispose {
      videoPlayerViewModel.clearPlaybackSession()
    }
  }
}
