package ui.scenes

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.model.EmoteData
import app.model.SceneData
import app.player.VideoPlayerState
import app.ui.emotes.EmotesAndroidViewModel
import app.videoplayer.ui.VideoPlaybackViewModel
import kotlinx.coroutines.flow.StateFlow

/** The scenes' view model under the package of the sidebar. */
typealias ScenesViewModel = app.ui.scenes.ScenesViewModel

/** The scene card in the sidebar's call form: the focused card is the highlighted one. */
@Composable
fun SceneCard(
    scene: SceneData,
    focused: Boolean,
    selected: Boolean,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
) = SceneCard(
    sceneData = scene,
    isSelected = selected,
    isHighlighted = focused,
    focusRequester = focusRequester,
    onFocusChanged = onFocusChanged,
)

// A scene's fields under the names that the sidebar and the card read; times are in seconds.
val SceneData.startSeconds: Int get() = startTime
val SceneData.sceneNumber: Int get() = index + 1
fun SceneData.getLogoUrl(): String = thumbnail
fun SceneData.getSceneGuid(): String = id
fun SceneData.getDurationMinutes(): Int = (endTime - startTime) / 60
fun SceneData.getTitle(): String = title

val VideoPlayerState.positionSeconds: Int get() = currentPositionSeconds
val VideoPlayerState.positionMillis: Long get() = currentPosition

fun EmotesAndroidViewModel.getLatestEmote(): StateFlow<EmoteData?> = latestEmote

/** Seeks to [ms] (the viewer's seek); with [play] playback goes on from there. */
fun VideoPlaybackViewModel.seekTo(ms: Long, play: Boolean) {
    scrubTo(ms, fromUser = true)
    if (play) play()
}
