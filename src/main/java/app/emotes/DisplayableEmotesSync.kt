package app.emotes

import app.emotes.model.Emote

/** The emotes that the player can show, and whether they are still loading. */
data class DisplayableEmotesSync(val emotes: List<Emote>, val isLoading: Boolean)
