package app.model

// Members of the shared models in the form the episode player's files call them.

/** The pay-it-forward attribution that the federation API returns, under the name its repository gives it. */
typealias AttributionData = PIFAttributionData

/** A toast of [icon] and [text], in the attribution repository's form. */
fun BasicToastData(icon: String, text: String) = BasicToastData(icon = icon, message = text)

/** The player's attribution toasts: a viewer's pay-it-forward, and a plain message (the guild's early access). */
typealias PrimaryAttribution = PIFAttributionData

typealias SecondaryAttribution = BasicToastData

/** What the player is doing, as the episode player's main content reads it. */
enum class PlaybackStatus {
    Loading,
    Playing,
    Paused,
    Ended;

    val isPlaying: Boolean get() = this == Playing
}
