/*
 * Composes a guild video screen that plays the video from repeatMode.videoContent, with a sidebar,
 * an overlay of vote, skip and info buttons, an optional watermark, a details panel, and modals
 * for questions and a kids invite. Most state comes from StateFlows on QuestionnaireViewModel and
 * VideoPlayerViewModel, collected at the top and combined into flags such as showOverlayButtons
 * and isQuestionShown that the nested composables read. Data moves from guildVideo to a watchable,
 * which is handed to repeatMode unless the kids invite is up; repeatMode's videoContent then
 * drives the player. Side effects are tied to keys: tracking runs only while no question or invite
 * is shown, per-video lifecycle observation restarts with each videoContent, and the playback view
 * model is released when the screen leaves composition.
 */
package pritalio

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.composable.PhotonButton
import components.showBasicModal
import app.strings.PhotonResources
import guild.CreditRole
import guild.PlaybackContext
import guild.QuestionDisplayType
import guild.formatCredits
import kotlinx.coroutines.launch
import locals.LocalDeviceProfile
import mappers.toWatchable
import org.koin.androidx.compose.koinViewModel
import app.ui.guild.GuildQuestionModal
import app.ui.guild.MultiSelectModal
import app.questionnaire.QuestionnaireViewModel
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.bold
import theme.colorWithAlpha
import theme.modalEnterTransition
import theme.modalExitTransition
import theme.playerBackgroundColor
import theme.regular
import theme.screenWidth
import app.videoplayer.ui.VideoPlaybackViewModel
import videoplayer.VideoPlayerAnimatedVisibility
import app.videoplayer.ui.VideoPlayerViewModel
import app.videoplayer.ui.VideoPlayerWithFullControls
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Width of the player's sidebar; the details panel takes the rest of the screen width, so both
 * must use this same value to fit side by side.
 */
val SidebarWidth = 294.dp

/**
 * Android implementation of the Torch Player screen.
 */
@Composable
fun PritaLioAndroidScreen(
    vm: QuestionnaireViewModel,
    videoPlayerViewModel: VideoPlayerViewModel = koinViewModel(),
    videoPlaybackViewModel: VideoPlaybackViewModel = koinViewModel(),
    repeatMode: RepeatMode = koinViewModel(),
    onNavBack: () -> Unit,
) {
    val videoContent by repeatMode.videoContent.collectAsState()
    val controlsEnabled by vm.controlsEnabled.collectAsState()
    // Created once and kept across recompositions, so the watermark shows one session id for as
    // long as the screen stays composed.
    val sessionId = remember { vm.createSessionId() }
    val guildInfo by vm.guildInfo.collectAsState(initial = null)
    val activeQuestion by vm.activeQuestion.collectAsState(initial = null)
    val showKidsInvite by vm.showKidsInvite.collectAsState()
    val sidebarExpanded by vm.sidebarExpanded.collectAsState(initial = false)
    val voteStatus by vm.voteStatus.collectAsState()
    val controlsVisible by videoPlayerViewModel.controlsVisible.collectAsState()
    val isInfoVisible by videoPlayerViewModel.isInfoVisible.collectAsState()
    val guildVideo by vm.guildVideo.collectAsState()
    // Local flag for the sidebar content, separate from isInfoVisible, so the info panel can be
    // visible while this is false; that is the case in which the banner under the details appears.
    var isSidebarOpen by remember { mutableStateOf(false) }

    val isQuestionShown = activeQuestion != null
    // A null vote status counts as not voted, which selects the "cast your vote" and "skip"
    // labels.
    val hasVoted = voteStatus?.hasVoted == true
    val showWatermark = guildVideo?.showWatermark == true
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val playerState = videoPlayerViewModel.playerState()
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    // Buttons show only when controls are enabled, the info panel is hidden and no question is up;
    // the same flag also drives the player's own controls and the focus request below.
    val showOverlayButtons = controlsEnabled && !isInfoVisible && !isQuestionShown
    val watchable = guildVideo?.toWatchable()
    val credits = guildVideo?.credits ?: emptyList()

    // While the kids invite is shown, playback stops and nothing is queued
    LaunchedEffect(watchable, showKidsInvite) {
        if (showKidsInvite) {
            videoPlaybackViewModel.setPlaying(false)
        }
        // Reruns whenever either key changes, so closing the invite hands the current watchable
        // back to repeatMode, which then fills videoContent.
        repeatMode.setWatchable(if (showKidsInvite) null else watchable)
    }
    // Keyed only on isPlaying, so it runs on each start and each stop; onPlaybackStarted is called
    // only on a change to playing while controls are still disabled and no invite is shown.
    LaunchedEffect(playerState.isPlaying) {
        if (!controlsEnabled && !showKidsInvite && playerState.isPlaying) {
            vm.onPlaybackStarted()
        }
    }

    // Bottom padding and background alpha follow the player controls' visibility
    val controlsTransition = updateTransition(controlsVisible, label = "controls are visible")
    // Eases between 101 dp while the controls are visible (80 + 21) and 21 dp when they hide,
    // lifting the watermark and buttons above the controls.
    val stickyPadding by controlsTransition.animateFloat(
        transitionSpec = { tween() },
        label = "sticky CTA padding",
    ) { visible -> (if (visible) 80f else 0f) + 21f }
    // The button row's backdrop is transparent while the controls show and half opaque once they
    // hide.
    val voteBackgroundAlpha by controlsTransition.animateFloat(
        transitionSpec = { tween() },
        label = "Vote buttons background alpha",
    ) { visible -> if (visible) 0f else 0.5f }

    var isButtonFocused by remember { mutableStateOf(false) }
    // Loss of focus clears the flag at once, while a gain sets it from a launched coroutine, so
    // the true lands after any false applied at the same time; moving focus from one button to the
    // next therefore ends with the flag set. The tracking callback reads this flag to decide
    // whether to hide controls.
    val onFocusChanged: (Boolean) -> Unit = remember(scope) {
        { focused: Boolean ->
            if (focused) {
                scope.launch { isButtonFocused = true }
            } else {
                isButtonFocused = false
            }
        }
    }
    // Shared by the vote button and observePlaybackLifecycle; it closes the sidebar, hides the
    // info panel and pauses, in that order.
    val onVoteClick: () -> Unit = remember(videoPlayerViewModel) {
        {
            isSidebarOpen = false
            videoPlayerViewModel.hideInfo()
            videoPlaybackViewModel.pause()
        }
    }

    @Composable
    fun BoxScope.Watermark(visible: Boolean) {
        if (visible) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 24.dp, bottom = stickyPadding.dp)
            ) {
                // Theme colour is a hex string; shown fully opaque, or unspecified if malformed
                val useOnlyColor = try {
                    // For example "#1A2B3C" parses to 0x1A2B3C and the OR gives 0xFF1A2B3C; an
                    // eight-digit value also ends with alpha FF, because the OR overwrites the top
                    // byte. The Text below then drops the alpha to 0.6 either way.
                    Color(ThemeColors.watermark.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Unspecified
                }
                Text(
                    text = stringResource(StringIds.watermark_angel_guild_use_only),
                    color = useOnlyColor.copy(alpha = 0.6f),
                    style = regular(TypographyTokens.small),
                )
                val sessionColor = try {
                    Color(ThemeColors.watermark.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Unspecified
                }
                Text(
                    text = stringResource(StringIds.watermark_session_id_template, sessionId),
                    color = sessionColor.copy(alpha = 0.6f),
                    style = regular(TypographyTokens.small),
                )
            }
        }
    }

    @Composable
    fun BoxScope.OverlayView(endPadding: Dp) {
        // Watermark sits at bottom start and the buttons at bottom end, both padded by
        // stickyPadding, so they move together as the controls show and hide.
        Watermark(showWatermark)

        // Vote, skip and info buttons at the bottom end
        VideoPlayerAnimatedVisibility(
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = endPadding, bottom = stickyPadding.dp),
            showOverlayButtons,
        ) {
            Row(
                modifier = Modifier
                    .background(
                        colorWithAlpha(ThemeColors.overlayBackground, voteBackgroundAlpha),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 3.dp, vertical = 6.dp)
            ) {
                // All three buttons are disabled while a question is shown; the first two switch
                // labels once a vote is recorded.
                PhotonButton(
                    enabled = !isQuestionShown,
                    text = stringResource(if (hasVoted) StringIds.guild_view_results else StringIds.guild_cast_your_vote),
                    onFocusChanged = onFocusChanged,
                    onClick = onVoteClick,
                )
                // The current video is already paused by the time nextVideo runs.
                PhotonButton(
                    enabled = !isQuestionShown,
                    text = stringResource(if (hasVoted) StringIds.guild_next_video else StringIds.guild_skip_video),
                    onFocusChanged = onFocusChanged,
                    onClick = {
                        videoPlaybackViewModel.pause()
                        vm.nextVideo()
                    },
                )
                // This button holds focusRequester, so it receives focus each time the overlay
                // buttons appear; clicking it opens both the info panel and the sidebar.
                PhotonButton(
                    enabled = !isQuestionShown,
                    focusRequester = focusRequester,
                    icon = PhotonResources.photon_info,
                    onFocusChanged = onFocusChanged,
                    onClick = {
                        videoPlayerViewModel.showInfo()
                        isSidebarOpen = true
                    },
                )
            }
        }

        // Video details next to the sidebar
        VideoPlayerAnimatedVisibility(
            Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
                .width(screenWidth() - SidebarWidth),
            isInfoVisible,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With no title the title line is left out entirely rather than shown blank.
                    val title = watchable?.title
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = 24.dp),
                            style = bold(TypographyTokens.title),
                        )
                    }
                    val context = LocalContext.current
                    val directors = formatCredits(credits, CreditRole.Director) { context.getString(it) }
                    val cast = formatCredits(credits, CreditRole.Cast) { context.getString(it) }
                    // Duration rounded down to whole minutes
                    val duration = guildVideo?.metadata?.durationSeconds?.let { seconds ->
                        (seconds - seconds % 60).toDuration(DurationUnit.SECONDS).toString()
                    }
                    // Null parts are dropped before joining, so with no duration the caption reads
                    // directors and cast joined by a bullet. The duration is floored to whole
                    // minutes: 754 seconds becomes 720 and prints as "12m", and 3725 becomes 3720
                    // and prints as "1h 2m".
                    Text(
                        text = listOfNotNull(directors, cast, duration).joinToString(" \u2022 "),
                        modifier = Modifier.padding(top = 6.dp),
                        style = regular(TypographyTokens.caption),
                    )
                }
                // The banner shows only while isSidebarOpen is false, so it hides when the info
                // button has opened the sidebar.
                VideoPlayerAnimatedVisibility(
                    Modifier.align(Alignment.BottomCenter),
                    !isSidebarOpen,
                ) {
                    GuildInfoBanner(guildInfo)
                }
            }
        }
    }

    // Same hex parsing as the watermark, used for the screen backdrop behind the player.
    val backgroundColor = try {
        Color(ThemeColors.background.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }
    Box(modifier = Modifier.background(backgroundColor).fillMaxSize()) {
        // Until repeatMode has content, only the background and the modals render.
        if (videoContent != null) {
            // Back is intercepted only while the info panel is visible, and then it closes both
            // the sidebar and the info panel; at other times back goes to other handlers. The
            // sidebar crossfades between the open and closed forms of GuildSidebar as
            // isSidebarOpen changes.
            VideoPlayerWithFullControls(
                videoContent!!,
                onNavBack,
                playerBackgroundColor,
                showControls = showOverlayButtons,
                playbackContext = PlaybackContext.Guild,
                showSidebar = true,
                autoPlayNext = false,
                sidebarWidth = SidebarWidth,
                overlayContent = {
                    OverlayView(21.dp)
                },
                sidebarContent = {
                    Crossfade(targetState = isSidebarOpen, label = "sidebarContent") { sidebarOpen ->
                        GuildSidebar(
                            isOpen = sidebarOpen,
                            watchable = watchable,
                            isQuestionShown = isQuestionShown,
                            videoPlayerViewModel = videoPlayerViewModel,
                            vm = vm,
                            guildInfo = guildInfo,
                            isExpanded = sidebarExpanded,
                        )
                    }
                    BackHandler(enabled = isInfoVisible, onBack = { isSidebarOpen = false; videoPlayerViewModel.hideInfo() })
                },
            )
        }

        // The device's reduced-motion setting is passed to both modal transitions.
        val reducedMotion = LocalDeviceProfile.current.reducedMotion

        // Guild question modal
        AnimatedVisibility(
            visible = activeQuestion != null,
            enter = modalEnterTransition(reducedMotion),
            exit = modalExitTransition(reducedMotion),
        ) {
            // During the exit animation activeQuestion is already null, so the when takes the else
            // branch and the modal content empties. Each !! runs only after its branch has matched
            // a non-null question, and display types other than these two render nothing.
            when (activeQuestion?.displayType) {
                QuestionDisplayType.Modal -> {
                    GuildQuestionModal(
                        activeQuestion!!,
                        { answer -> vm.submitAnswer(activeQuestion, answer) },
                        vm::dismissQuestion,
                    )
                }
                QuestionDisplayType.ModalMultiSelect -> {
                    MultiSelectModal(
                        activeQuestion!!,
                        { answer -> vm.submitAnswer(activeQuestion, answer) },
                        vm::dismissQuestion,
                    )
                }
                else -> {}
            }
        }

        // Kids invite modal
        AnimatedVisibility(
            visible = showKidsInvite,
            enter = modalEnterTransition(reducedMotion),
            exit = modalExitTransition(reducedMotion),
        ) {
            // Without a title no invite modal appears, although the effect above still pauses
            // playback and clears the watchable; dismissing the modal navigates back.
            val title = watchable?.title
            if (title != null) {
                showBasicModal(
                    stringResource(StringIds.guild_invite_kids_modal_title),
                    stringResource(StringIds.guild_invite_kids_modal_body, title),
                    listOf(
                        stringResource(StringIds.guild_watch_now) to { vm.watchNow() },
                        stringResource(StringIds.guild_watch_later) to { vm.watchLater(onNavBack) },
                    ),
                    onNavBack,
                )
            }
        }

        // Restarts each time showOverlayButtons changes, moving focus to the info button whenever
        // the buttons appear.
        LaunchedEffect(showOverlayButtons) {
            if (showOverlayButtons) {
                focusRequester.requestFocus()
            }
        }
        // A change to either key disposes the old effect, so tracking stops as soon as a question
        // or invite appears and restarts once both clear. The callback hides controls only when no
        // button is focused and the info panel is hidden.
        DisposableEffect(isQuestionShown, showKidsInvite) {
            if (!isQuestionShown && !showKidsInvite) {
                videoPlaybackViewModel.startTracking(PlaybackContext.Guild, videoPlayerViewModel.playbackPosition) {
                    if (!isButtonFocused && !isInfoVisible) {
                        videoPlayerViewModel.hideControls()
                    }
                }
            }
            onDispose { videoPlaybackViewModel.stopTracking() }
        }
        // For new videoContent, the old effect's onVideoDisposed runs before the new
        // onVideoChanged; lifecycle observation is set up only when the content's watchable has an
        // id.
        DisposableEffect(videoContent) {
            vm.onVideoChanged()
            if (videoContent?.watchable?.id != null) {
                observePlaybackLifecycle(
                    vm.sessionTracker,
                    lifecycle,
                    videoPlayerViewModel.playerEvents,
                    onVoteClick,
                    vm,
                )
            }
            onDispose { vm.onVideoDisposed() }
        }
        // Keyed on Unit, so release runs once, when the screen leaves composition.
        DisposableEffect(Unit) {
            onDispose { videoPlaybackViewModel.release() }
        }
    }
}
