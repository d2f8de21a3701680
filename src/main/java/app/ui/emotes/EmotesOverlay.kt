package app.ui.emotes

import androidx.compose.runtime.Composable

/** The emotes over the episode player: the toast of the latest emote. */
@Composable
fun EmotesOverlay() = EmoteToast()
