package app.ui.emotes

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import org.koin.androidx.compose.koinViewModel

/** The emotes over the episode player: the toast of the latest emote, in a line, while its timer runs after an emote. */
@Composable
fun EmotesOverlay(viewModel: EmotesAndroidViewModel = koinViewModel()) {
    val isShown by viewModel.timerFlow.collectAsState()
    if (isShown) Row(verticalAlignment = Alignment.CenterVertically) { EmoteToast(viewModel) }
}
