/*
 * Holds what the livestream details screen shows: the livestream, its status and seconds until
 * live.
 */
package app.livestream

import app.model.Livestream
import app.model.LivestreamStatus

data class LivestreamDetailsState(
    val livestream: Livestream? = null,
    val livestreamStatus: LivestreamStatus? = null,
    val secondsUntilLive: Long = -1
)
