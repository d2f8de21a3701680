/*
 * Carries playback timing, identifying text, event type and ad or trailer flags.
 */
package app.model

/**
 * Ints default to -1, strings to empty and flags to false.
 */
data class WatchPositionData(
    val position: Int = -1,
    val duration: Int = -1,
    val introStartTime: Int = -1,
    val introEndTime: Int = -1,
    val credits: Int = -1,
    val guid: String = "",
    val shortDescription: String = "",
    val contentType: EventType = EventType.UnknownEvent,
    val isPlayingAd: Boolean = false,
    val hasPlayedLastAd: Boolean = false,
    val isTrailerM3U8: Boolean = false
)
