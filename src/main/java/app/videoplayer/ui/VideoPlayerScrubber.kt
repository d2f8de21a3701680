/*
 * Draws a seek slider and an elapsed-time label for video playback. VideoPlayerScrubber reads
 * state from two Koin-injected view models and hands plain values and callbacks to
 * VideoPlayerScrubberContent, which keeps only local UI state. While the user drags, the slider
 * and the label follow a local drag position instead of the player's position. The seek is sent
 * only when the drag ends, and each drag triggers one scrub-start and one scrub-end call on the
 * player view model.
 */
package app.videoplayer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.EventType
import app.player.VideoContent
import app.player.VideoPlayerState
import app.theme.Dimensions
import app.theme.SpacingScale
import app.theme.NoRippleTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun VideoPlayerScrubber(
    modifier: Modifier = Modifier,
    eventType: EventType = EventType.Video.OtherVideo,
    color: Color = Color(0xFFB87B5D),
    playerViewModel: VideoPlayerViewModel = koinViewModel(),
    playbackViewModel: VideoPlaybackViewModel = koinViewModel(),
) {
    // Collecting controlsVisible as state makes the scrubber recompose when it changes. Its value
    // is passed on as allowScrubbing, which decides whether the slider and the label are shown.
    val trackSelection by playerViewModel.controlsVisible.collectAsState()
    val state: VideoPlayerState = playerViewModel.playerState()
    val videoContent: VideoContent? = playerViewModel.videoContent()

    // onScrubStart marks seeking and cancels the hide timer, so the controls stay up during a
    // drag. onScrubEnd clears seeking and starts the hide schedule again, so the two callbacks
    // must run in that pairing.
    VideoPlayerScrubberContent(
        state          = state,
        videoContent   = videoContent,
        modifier       = modifier,
        eventType      = eventType,
        color          = color,
        allowScrubbing = trackSelection,
        isControlsVisible = playerViewModel.isScrubbingAllowed(),
        seekTo         = { playbackViewModel.seekTo(it) },
        onScrubStart   = { playerViewModel.setSeeking(true); playerViewModel.cancelHideTimer() },
        onScrubEnd     = { playerViewModel.setSeeking(false); playerViewModel.scheduleHideControls() },
        onFocus        = playerViewModel::updateAllowScrubbing,
    )
}

@Composable
fun VideoPlayerScrubberContent(
    state: VideoPlayerState,
    videoContent: VideoContent?,
    modifier: Modifier = Modifier,
    allowScrubbing: Boolean,
    isControlsVisible: Boolean,
    color: Color,
    eventType: EventType = EventType.Video.OtherVideo,
    seekTo: (Long) -> Unit,
    onScrubStart: () -> Unit,
    onScrubEnd: () -> Unit,
    onFocus: (Boolean) -> Unit,
) {
    // While isDragging is true, both the slider value and the label read dragPosition instead of
    // the player's position. This stops playback updates from pulling the thumb away from the
    // user's finger.
    var isDragging by remember { mutableStateOf(false) }
    // The initial value is read only on the first composition. After that, only onValueChange
    // writes to it.
    var dragPosition by remember { mutableStateOf(state.getCurrentPosition().toFloat()) }
    var focusColor by remember { mutableStateOf(Color.White) }

    // The player's duration wins when it is positive, then the content's duration, then 0. For
    // example, if the player reports 0 before loading and the content gives 90000, the slider
    // range becomes 0..90000.
    val duration = when {
        state.getDuration() > 0 -> state.getDuration()
        videoContent != null    -> videoContent.getVideoDurationMillis()
        else                    -> 0L
    }
    val durationText  = TimeFormatter.formatMillis(duration)
    // For Stories the slider is disabled and the time label is hidden.
    val isStories = eventType == EventType.Stories
    val currentTimeText = TimeFormatter.formatMillis(
        if (isDragging) dragPosition.toLong()
        else state.getCurrentPosition()
    )
    // Elapsed time, followed by the total when it is known and the stream is not live
    val timeLabel = if (!state.isLive() && duration > 0L) {
        "$currentTimeText / $durationText"
    } else {
        currentTimeText
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Bottom) {
        val sliderValue = if (isDragging) dragPosition else state.getCurrentPosition().toFloat()

        // Progress slider
        VideoPlayerAnimatedVisibility(visible = allowScrubbing, isControlsVisible = isControlsVisible) {
            // Thumb and active track take the accent color while the slider is focused
            val thumbColor = focusColor
            val activeTrackColor = focusColor
            val inactiveTrackColor = Color.Gray.copy(alpha = 0.5f)
            CompositionLocalProvider(LocalRippleConfiguration provides NoRippleTheme) {
                // The slider is disabled for Stories or when seeking is disabled. When the
                // duration is 0, valueRange collapses to 0f..0f.
                Slider(
                    modifier = Modifier.onFocusChanged {
                        // A focus change both recolors the thumb and track and reports the focus
                        // state upward through onFocus.
                        focusColor = if (it.isFocused) color else Color.White
                        onFocus(it.isFocused)
                    },
                    enabled = !isStories && !state.isSeekDisabled(),
                    valueRange = 0f..duration.toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = thumbColor,
                        disabledThumbColor = thumbColor,
                        activeTrackColor = activeTrackColor,
                        inactiveTrackColor = inactiveTrackColor,
                        disabledActiveTrackColor = activeTrackColor,
                        disabledInactiveTrackColor = inactiveTrackColor,
                    ),
                    value = sliderValue,
                    onValueChange = {
                        if (!isDragging) {
                            // onScrubStart runs only on the first value change of a drag, so each
                            // drag pairs it with exactly one onScrubEnd. When the drag finishes,
                            // the seek goes to dragPosition truncated to whole milliseconds, and
                            // only then is isDragging cleared.
                            onScrubStart()
                        }
                        isDragging = true
                        dragPosition = it
                    },
                    onValueChangeFinished = {
                        seekTo(dragPosition.toLong())
                        onScrubEnd()
                        isDragging = false
                    },
                )
            }
        }

        // Elapsed / total time label
        VideoPlayerAnimatedVisibility(
            modifier = Modifier
                .padding(start = SpacingScale.HorizontalPadding, bottom = Dimensions.ScrubberSpacing - 10.dp)
                .offset(y = (-10).dp),
            visible = !isStories && allowScrubbing,
            isControlsVisible = isControlsVisible,
        ) {
            // While dragging, timeLabel shows the drag position, so the text previews the seek
            // target before it is applied.
            Text(
                text = timeLabel,
                color = Color.White,
            )
        }
    }
}
