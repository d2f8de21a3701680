package app.videoplayer.ui

import androidx.compose.runtime.Composable
import app.player.VideoContent

/** The basic player under the guild update player's call: [onBackPressed] leaves it. */
@Composable
fun BasicVideoPlayer(videoModel: VideoContent, onBackPressed: () -> Unit) =
    BasicVideoPlayer(videoContent = videoModel, navBack = onBackPressed)
