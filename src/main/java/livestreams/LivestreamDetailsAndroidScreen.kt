/*
 * Drives a TV livestream page from the view model's livestreamState and uiState flows. It shows a
 * spinner until both the livestream and its status are known. After that it shows either the
 * stateless details page or the player. Side effects tied to composition and the STARTED lifecycle
 * do several jobs: they load the project, observe the livestream, refresh the countdown, toggle
 * viewer tracking, and mark the host activity as showing a livestream screen. Each start is paired
 * with a stop in a DisposableEffect. LivestreamDetailsScreenContent only maps a status to texts
 * and reports Replay and PIF clicks back through callbacks.
 */
package livestreams

import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.tv.material3.Text
import account.AuthBackground
import com.ixdetix.tv.KeepAwakeHost
import components.IconTextButton
import components.RemoteImage
import designsystem.R
import dispatchers.AppDispatchers
import icons.PhotonIcons
import kotlinx.coroutines.launch
import livestreamdetails.LivestreamDetailsViewModel
import livestreamdetails.LivestreamState
import model.Livestream
import app.model.LivestreamStatus
import navigation.Destination
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import player.PlayerData
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import theme.Spacing
import theme.emphasized
import theme.muted
import tracking.AnalyticsName
import util.Countdown
import util.formatDate
import util.formatTime
import util.lifecycleAwareFlow
import util.timeZoneAbbreviation
import util.toCountdown

@Composable
fun LivestreamDetailsAndroidScreen(
    viewModel: LivestreamDetailsViewModel = koinViewModel(),
    livestreamIndex: Int,
    projectSlug: String,
    navToPIF: (String) -> Unit,
    onNavBack: () -> Unit,
) {
    // Until the flow first emits, the screen renders from a default LivestreamState.
    val livestreamState by viewModel.livestreamState.collectAsState(initial = LivestreamState())
    // The pair lets the loading and loaded branches below test the livestream (first) and its
    // status (second) together.
    val composableDetails = livestreamState.livestream to livestreamState.status
    val uiState by viewModel.uiState.collectAsState()
    val title = uiState.title
    val showPif = uiState.showPif
    val viewCountThreshold = uiState.viewCountThreshold

    // This value is written only by the refreshTime effect while the status is SOON, so other
    // statuses keep the last value or the zero default.
    var countdown by remember { mutableStateOf(Countdown()) }
    // The safe cast leaves activity null when the context is not a KeepAwakeHost, and every
    // setLivestreamScreenActive call is then skipped.
    val activity = LocalContext.current as? KeepAwakeHost
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Initial screen setup
    LaunchedEffect(Unit) {
        // The Unit key runs this block once per entry into composition, and the three calls run in
        // this order on the effect's coroutine.
        activity?.setLivestreamScreenActive(true)
        viewModel.loadProject(projectSlug)
        viewModel.selectLivestream(livestreamIndex)
    }

    DisposableEffect(Unit) {
        // This clears the flag set in the setup effect when the screen leaves composition.
        onDispose { activity?.setLivestreamScreenActive(false) }
    }

    // Loading state
    if (composableDetails.first == null || composableDetails.second == null) {
        // The spinner shows whenever either value is null, so a livestream without a status still
        // counts as loading.
        LoadingState(title)
    }

    // Loaded state
    if (composableDetails.first != null && composableDetails.second != null) {
        // The enclosing check makes both values non-null, so the non-null assertions cannot throw
        // here.
        val data = composableDetails.first!!
        val status = composableDetails.second!!

        // True once the player should be shown instead of the details page
        var showContent by remember {
            mutableStateOf(
                status != LivestreamStatus.LIVE &&
                        !data.videoGuid.isNullOrBlank()
            )
        }

        // A LIVE status always takes the player branch, whatever showContent holds.
        if (status != LivestreamStatus.LIVE && !showContent) {
            // The viewer count is collected only while the details page is shown.
            val viewerCount by viewModel.viewerCount.collectAsState()
            LivestreamDetailsScreenContent(
                data = data,
                status = status,
                countdown = countdown,
                title = title,
                navToPIF = navToPIF,
                onReplay = { showContent = true },
                viewerCount = viewerCount,
                viewCountThreshold = viewCountThreshold,
                showPif = showPif,
                pifLabel = stringResource(R.string.pif_cta),
            )
        } else {
            val scope = rememberCoroutineScope()
            val analytics = koinInject<AnalyticsTracker>()
            // The Unit key records the watch event once each time the player branch enters
            // composition, and the tracking call runs on the io dispatcher.
            LaunchedEffect(Unit) {
                scope.launch(AppDispatchers.io) {
                    analytics.trackEvent(
                        AnalyticsName.LivestreamScreen.value,
                        Destination.Livestream.route,
                        AnalyticsName.Watch,
                    )
                }
            }
            // For a LIVE stream, mediaId may be null or blank, because only non-LIVE streams need
            // a videoGuid to skip the details page. subtitle is always empty.
            LivestreamPlayerScreen(
                playerData = PlayerData(
                    name = data.name,
                    guid = data.id.toString(),
                    title = data.title,
                    description = data.description,
                    posterUrl = data.posterUrl,
                    projectSlug = projectSlug,
                    subtitle = "",
                    mediaId = data.videoGuid,
                ),
                livestreamId = data.id,
                onNavBack = onNavBack,
            )
        }

        LaunchedEffect(Unit) {
            // repeatOnLifecycle restarts observeLivestream each time the lifecycle reaches STARTED
            // and cancels it below that. It keeps using the data captured when this effect first
            // ran.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeLivestream(data)
            }
        }

        // Refresh the countdown whenever the livestream state is updated
        LaunchedEffect(livestreamState.refreshTime) {
            if (status == LivestreamStatus.SOON) {
                countdown = data.startTime?.toCountdown() ?: Countdown()
            }
        }

        DisposableEffect(Unit) {
            // Observation stops when the loaded branch leaves composition, which pairs with the
            // repeatOnLifecycle effect above.
            onDispose { viewModel.stopObservingLivestream(data) }
        }

        // If trackViewers turns false, both effects in this block leave composition, and the
        // disposal below stops tracking.
        if (uiState.trackViewers) {
            // The status key cancels the running collection and starts over on each status change.
            // Without a channelId nothing happens. ENDED stops tracking and returns without
            // collecting.
            LaunchedEffect(status) {
                val channelId = data.channelId ?: return@LaunchedEffect
                if (status == LivestreamStatus.ENDED) {
                    viewModel.stopViewerTracking(channelId)
                    return@LaunchedEffect
                }
                // Each emission of viewerTrackingEnabled while the screen is STARTED switches
                // tracking on or off for this channel.
                lifecycleAwareFlow(lifecycle, Lifecycle.State.STARTED, viewModel.viewerTrackingEnabled)
                    .collect { enabled ->
                        if (!enabled) {
                            viewModel.stopViewerTracking(channelId)
                        } else {
                            viewModel.startViewerTracking(channelId)
                        }
                    }
            }

            DisposableEffect(Unit) {
                // This stops tracking when the block leaves composition, for example on navigation
                // or when trackViewers turns false.
                onDispose {
                    data.channelId?.let { channelId ->
                        viewModel.stopViewerTracking(channelId)
                    }
                }
            }
        }
    }
}

/**
 * Shows a full-screen black box with AuthBackground titled by the given title and a centred
 * progress spinner.
 */
@Composable
private fun LoadingState(title: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        AuthBackground(title) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Stateless details page: it picks a badge label and headline texts from status, then lays out the
 * badge, viewer count, texts, buttons and image. Replay and PIF clicks go out through onReplay and
 * navToPIF.
 */
@Composable
fun LivestreamDetailsScreenContent(
    data: Livestream,
    status: LivestreamStatus,
    countdown: Countdown = Countdown(),
    title: String = "",
    navToPIF: (String) -> Unit = {},
    onReplay: () -> Unit = {},
    viewerCount: Int,
    viewCountThreshold: Int = 0,
    showPif: Boolean = false,
    pifLabel: String? = null,
) {
    // UPCOMING keeps these defaults for the label, and any status that reaches the else branch
    // keeps all three defaults, so its headline texts stay empty.
    var labelRes = R.string.upcoming_livestream
    var primaryText = ""
    var secondaryText = ""
    val description = data.description ?: ""
    val imageUrl = data.imageUrl

    when (status) {
        LivestreamStatus.UPCOMING -> {
            primaryText = data.startTime?.formatDate() ?: ""
            // Only UPCOMING fills secondaryText: the start time followed by the local time zone
            // abbreviation.
            secondaryText = "${data.startTime?.formatTime()} ${timeZoneAbbreviation()}"
        }
        LivestreamStatus.SOON -> {
            labelRes = R.string.starting_soon
            // SOON shows the countdown's minutes and seconds through the duration resource, so it
            // changes as the caller passes new countdown values.
            primaryText = stringResource(
                R.string.duration_minutes_seconds,
                countdown.minutes,
                countdown.seconds,
            )
        }
        LivestreamStatus.IMMINENT -> {
            labelRes = R.string.discovery_screen_live_now
            primaryText = stringResource(R.string.livestream_imminent)
        }
        LivestreamStatus.ENDED -> {
            labelRes = R.string.live_ended
            primaryText = stringResource(R.string.livestream_ended_replay)
        }
        else -> {}
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        AuthBackground(title) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 180.dp)
            ) {
                Row(
                    modifier = Modifier.padding(top = 67.5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.background(
                            if (status == LivestreamStatus.IMMINENT) Color.White else AppColors.badgeBackground,
                            RoundedCornerShape(AppShapes.badgeCornerRadius),
                        )
                    ) {
                        Text(
                            text = stringResource(labelRes),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = Spacing.medium, vertical = Spacing.extraSmall)
                                .focusable(),
                            color = if (status == LivestreamStatus.IMMINENT) Color.Black else Color.Unspecified,
                            style = AppTypography.label.emphasized(),
                        )
                    }
                    // The count shows only when it reaches the threshold. With a threshold of 50,
                    // a count of 49 is hidden and 50 is shown. The default threshold of 0 shows
                    // any non-negative count.
                    if (viewerCount >= viewCountThreshold) {
                        Image(
                            painter = painterResource(R.drawable.ic_views),
                            contentDescription = null,
                            modifier = Modifier.padding(horizontal = 12.dp),
                        )
                        Text(
                            text = String.format("%,d", viewerCount),
                            modifier = Modifier.focusable(),
                            style = AppTypography.label.emphasized(),
                        )
                    }
                }

                Row(modifier = Modifier.padding(top = Spacing.large)) {
                    // This is the only weighted child in the row, so it takes all the width the
                    // 400dp image leaves.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(0.5f)
                    ) {
                        Row {
                            Text(
                                text = primaryText,
                                modifier = Modifier.focusable(),
                                style = AppTypography.headline.emphasized(),
                            )
                            Text(
                                text = secondaryText,
                                modifier = Modifier
                                    .padding(start = Spacing.small)
                                    .focusable(),
                                style = AppTypography.headline.muted(),
                            )
                        }

                        // The description appears only before the stream starts and is cut with an
                        // ellipsis after four lines.
                        if (status == LivestreamStatus.UPCOMING || status == LivestreamStatus.SOON) {
                            Text(
                                text = description,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = Spacing.medium)
                                    .focusable(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 4,
                                style = AppTypography.body.muted(),
                            )
                        }

                        Row(modifier = Modifier.padding(top = Spacing.medium)) {
                            // Only ENDED offers Replay, and onReplay lets the caller switch to the
                            // player.
                            if (status == LivestreamStatus.ENDED) {
                                val focusRequester = remember { FocusRequester() }
                                IconTextButton(
                                    focusRequester = focusRequester,
                                    icon = PhotonIcons.photon_play_arrow,
                                    text = stringResource(R.string.livestream_replay),
                                    onFocusChanged = {},
                                    onClick = { onReplay() },
                                )
                                LaunchedEffect(Unit) {
                                    // Focus is requested once, when the button enters composition.
                                    // If the PIF button also appears, both buttons request focus.
                                    focusRequester.requestFocus()
                                }
                            }

                            if (showPif) {
                                // A null or blank pifLabel falls back to the action bar string.
                                // The chosen label is also the value passed to navToPIF.
                                val label = if (pifLabel.isNullOrBlank()) {
                                    stringResource(R.string.action_bar_pif)
                                } else {
                                    pifLabel
                                }
                                val focusRequester = remember { FocusRequester() }
                                IconTextButton(
                                    focusRequester = focusRequester,
                                    icon = PhotonIcons.photon_pay_it_forward_outline,
                                    text = label,
                                    onFocusChanged = {},
                                    onClick = { navToPIF(label) },
                                )
                                LaunchedEffect(Unit) {
                                    focusRequester.requestFocus()
                                }
                            }
                        }
                    }

                    // A width of 400dp at an aspect ratio of 2 gives a 200dp-tall image. Crop
                    // fills that box, and only the left corners are rounded.
                    RemoteImage(
                        modifier = Modifier
                            .padding(start = Spacing.medium)
                            .wrapContentHeight()
                            .width(400.dp)
                            .aspectRatio(2f)
                            .clip(RoundedCornerShape(topStart = Spacing.small, bottomStart = Spacing.small))
                            .align(Alignment.CenterVertically)
                            .focusable(),
                        contentDescription = "",
                        imageUrl = imageUrl,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
