package pritalio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.auth4.WatchPositionObserver
import app.guild.sidebar.GuildQuestionSidebar
import app.guild.sidebar.TorchDescriptionSidebar
import app.model.GuildQuestion
import app.model.Tag
import app.model.VoteSummary
import app.model.Watchable
import app.model.WatchableSource
import app.player.VideoPlayerConfig
import app.questionnaire.QuestionnaireViewModel
import app.questionnaire.categories
import app.theme.TypographyTokens
import app.ui.composable.LoadingIndicator
import app.videoplayer.model.toVideoModel
import app.videoplayer.ui.VideoPlaybackViewModel
import app.videoplayer.ui.VideoPlayerViewModel
import guild.PlaybackContext
import guild.QuestionDisplayType
import app.device.DeviceProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import theme.regular

// What the torch player (PritaLioAndroidScreen) and its screen call, in the forms they call it.

/** The spinner while [isLoading], else [content]. */
@Composable
fun BoxScope.LoadingIndicator(isLoading: Boolean, content: @Composable BoxScope.() -> Unit) =
    LoadingIndicator(useSpinner = isLoading, content = content)

/** The voting-complete modal as the torch screen calls it: closing it leaves the screen. */
@Composable
fun VotingCompleteModal(viewModel: QuestionnaireViewModel, onNavBack: () -> Unit) =
    app.ui.guild.VotingCompleteModal(vm = viewModel, onCloseVotingCompleteModal = onNavBack)

@Composable
fun PritaLioAndroidScreen(viewModel: QuestionnaireViewModel, onNavBack: () -> Unit) =
    PritaLioAndroidScreen(vm = viewModel, onNavBack = onNavBack)

/** The torch that plays, with what the player plays of it. */
data class TorchVideo(val watchable: Watchable, val config: VideoPlayerConfig)

/** Holds the torch that the player plays; none while [setWatchable] is given null. */
class RepeatMode : ViewModel() {
    private val videoContentState = MutableStateFlow<TorchVideo?>(null)
    val videoContent: StateFlow<TorchVideo?> = videoContentState

    fun setWatchable(watchable: Watchable?) {
        // The same torch keeps its player config, so the player does not load it again.
        if (watchable == videoContentState.value?.watchable) return
        videoContentState.value = watchable?.let { TorchVideo(it, VideoPlayerConfig(it.toVideoModel())) }
    }
}

/**
 * The full-controls player as the torch player calls it: its overlay drawn over the video, its
 * sidebar always open beside it (showSidebar), the scrubber only with [showControls], and no next
 * item to play.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoPlayerWithFullControls(
    content: TorchVideo,
    navBack: () -> Unit,
    tint: Color,
    showControls: Boolean,
    playbackContext: PlaybackContext,
    showSidebar: Boolean,
    autoPlayNext: Boolean,
    sidebarWidth: Dp,
    overlayContent: @Composable BoxScope.() -> Unit,
    sidebarContent: @Composable () -> Unit,
    viewModel: VideoPlayerViewModel = org.koin.androidx.compose.koinViewModel(),
) {
    LaunchedEffect(showSidebar) { if (showSidebar) viewModel.openSidebar() else viewModel.closeSidebar() }
    app.videoplayer.ui.VideoPlayerWithFullControls(
        config = content.config,
        navBack = navBack,
        tint = tint,
        hideScrubber = !showControls,
        contentType = playbackContext.contentType,
        sidebarWidth = sidebarWidth,
        overlay = { Box(Modifier.fillMaxSize()) { overlayContent() } },
        sidebarContent = sidebarContent,
        viewModel = viewModel,
    )
}

/** The seconds played of the content, each once, until its last second. */
val VideoPlayerViewModel.playerEvents: Flow<Int>
    get() = observeContentAndPlayerState()
        .takeWhile { it.duration <= 0 || it.position < it.duration - 1 }
        .map { it.position }
        .distinctUntilChanged()

/** Whether the controls may seek: the flow that the remote's keys are tracked against. */
val VideoPlayerViewModel.playbackPosition: StateFlow<Boolean> get() = scrubbingAllowed

/** Tracks the remote's keys for the player of [context]: each key runs [onEvent]. */
fun VideoPlaybackViewModel.startTracking(context: PlaybackContext, scrubberFocus: StateFlow<Boolean>, onEvent: () -> Unit) =
    attach(context.contentType, scrubberFocus) { _, _ -> onEvent() }

fun VideoPlaybackViewModel.stopTracking() = detach()

/** Follows the seconds played ([playerEvents]) while the screen is started, and opens the vote when the torch ends. */
fun observePlaybackLifecycle(
    tracker: WatchPositionObserver,
    lifecycle: Lifecycle,
    playerEvents: Flow<Int>,
    showGuildVotingSidebar: () -> Unit,
    vm: QuestionnaireViewModel,
) = tracker.collectSidebarFlow(lifecycle, playerEvents, showGuildVotingSidebar, vm)

val GuildQuestion.displayType: QuestionDisplayType get() = questionType
val DeviceProfile.reducedMotion: Boolean get() = isLowEnd

val Watchable.showWatermark: Boolean get() = isWatermarked
val Watchable.credits: List<Tag> get() = categories
val Watchable.metadata: WatchableSource? get() = source
val WatchableSource.durationSeconds: Int? get() = duration

/** A summary of the vote is there only once the viewer has voted. */
@Suppress("UnusedReceiverParameter")
val VoteSummary.hasVoted: Boolean get() = true

/**
 * The torch player's sidebar: the torch's description while [isOpen] (the info button), else the guild question
 * sidebar: its vote question, with the one before it while a follow-up stands beside it ([isExpanded]); once no
 * question is left, the vote-submitted confetti while the vote ends, then its results.
 */
@Composable
fun GuildSidebar(
    isOpen: Boolean,
    watchable: Watchable?,
    isQuestionShown: Boolean,
    videoPlayerViewModel: VideoPlayerViewModel,
    vm: QuestionnaireViewModel,
    guildInfo: GuildQuestion?,
    isExpanded: Boolean,
) {
    if (isOpen) {
        TorchDescriptionSidebar(
            description = watchable?.description ?: "",
            isCloseButtonEnabled = !isQuestionShown,
            onCloseClick = videoPlayerViewModel::hideInfo,
        )
    } else {
        // The sidebar's call form: isSubmitting is the buttons' enabled, isSkipEnabled the question's previous button.
        GuildQuestionSidebar(
            currentQuestionFlow = vm.guildInfo,
            torchResultsFlow = vm.voteStatus,
            torchVoteStateFlow = vm.currentAnswerFlow,
            showConfettiFlow = vm.showConfetti,
            isSubmitting = !isQuestionShown,
            isSkipEnabled = isExpanded,
            onSkipClicked = vm::onSkipRequested,
            submitAnswer = { answer -> vm.submitAnswer(guildInfo, answer) },
            onClose = videoPlayerViewModel::closeSidebar,
            onPrevious = vm::onRetry,
            onNextVideo = vm::nextVideo,
        )
    }
}

/** The voting progress of the torch's question, under its details. */
@Composable
fun GuildInfoBanner(guildInfo: GuildQuestion?) {
    val progress = guildInfo?.votingProgressText ?: return
    Text(
        text = progress,
        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
        style = regular(TypographyTokens.caption),
    )
}
