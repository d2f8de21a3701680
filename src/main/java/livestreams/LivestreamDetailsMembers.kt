package livestreams

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.keys.RemoteControlEvent
import app.livestream.LivestreamDetailsState
import app.livestream.LivestreamExperimentData
import app.model.EventType
import app.model.Livestream
import app.model.LivestreamStatus
import app.model.broadcastStatus
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.videoplayer.ui.VideoPlaybackViewModel
import com.ixdetix.tv.KeepAwakeHost
import kotlinx.coroutines.flow.StateFlow
import player.PlayerData

// What the livestream details and player screens call, in the forms they call it.

val LivestreamDetailsState.status: LivestreamStatus? get() = livestreamStatus
/** Changes each second of the countdown, and with it the countdown shown. */
val LivestreamDetailsState.refreshTime: Long get() = secondsUntilLive

/** The background of the details: the experiment's image for the project. */
val LivestreamExperimentData.title: String get() = backgroundUrl
val LivestreamExperimentData.showPif: Boolean get() = showPifInLivestream
val LivestreamExperimentData.viewCountThreshold: Int get() = minParticipantCount
val LivestreamExperimentData.trackViewers: Boolean get() = joinWatchParty

/** The stream's video: its URL, which plays it live and, once it has ended, as a replay; one yet to start has none. */
val Livestream.videoGuid: String? get() = url.takeIf { broadcastStatus() == LivestreamStatus.LIVE || broadcastStatus() == LivestreamStatus.ENDED }
/** The watch party that counts its viewers. */
val Livestream.channelId: String? get() = partyCode
val Livestream.imageUrl: String? get() = largeBannerUrl ?: bannerUrl
val Livestream.posterUrl: String? get() = bannerUrl

/** While a livestream screen is shown, the screen stays on. */
fun KeepAwakeHost.setLivestreamScreenActive(active: Boolean) = keepAwake(active)

/** The player of a livestream: its replay or, while it is live, the stream. */
@Composable
fun LivestreamPlayerScreen(playerData: PlayerData, livestreamId: Int?, onNavBack: () -> Unit) =
    LivestreamPlayerAndroidScreen(
        videoContent = VideoContent(
            contentId = livestreamId?.toString() ?: playerData.guid,
            contentSlug = playerData.projectSlug,
            coverImageUrl = playerData.posterUrl,
            description = playerData.description,
            episodeTitle = playerData.title ?: playerData.name,
            isLiveStream = true,
            sourceUrl = playerData.mediaId,
        ),
        contentType = EventType.Livestream.LiveEvent,
        onNavBack = onNavBack,
    )

/** The full-controls player as the livestream player calls it; the fast-forward and source menu stay as the player draws them. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoPlayerWithFullControls(
    configuredVideoPlayViewModel: VideoPlayerConfig,
    onBackClick: () -> Unit,
    normalColor: Color,
    currentEventType: EventType,
    disableSourceMenu: Boolean,
    showFastForwardControls: Boolean,
) = app.videoplayer.ui.VideoPlayerWithFullControls(
    config = configuredVideoPlayViewModel,
    navBack = onBackClick,
    tint = normalColor,
    contentType = currentEventType,
)

/** The player's fading visibility, instant on a memory-constrained device ([shouldAnimate]). */
@Composable
fun VideoPlayerAnimatedVisibility(
    visible: Boolean,
    shouldAnimate: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = app.videoplayer.ui.VideoPlayerAnimatedVisibility(visible = visible, memoryConstrained = shouldAnimate, content = content)

/** The remote's keys go to [hook] while the player shows; scrubbing is allowed as [scrubbingAllowed] says. */
fun VideoPlaybackViewModel.registerRemoteListener(
    scrubbingAllowed: StateFlow<Boolean>,
    hook: suspend (RemoteControlEvent, Boolean) -> Unit,
) = combineRemoteKeys(scrubbingAllowed, hook)
