/*
 * Holds the experiment-driven settings for a livestream screen, all defaulting to empty or off.
 */
package app.livestream

data class LivestreamExperimentData(
    val backgroundUrl: String = "",
    val showPifInLivestream: Boolean = false,
    val minParticipantCount: Int = 0,
    val joinWatchParty: Boolean = false
)
