/*
 * Maps a livestream's times and live flag to one LivestreamStatus as of now.
 */
package app.model

import app.util.isAfter
import app.util.isBefore
import app.util.now as nowOrDefault
import app.util.subtractParts

fun Livestream.broadcastStatus(): LivestreamStatus {
    val now = nowOrDefault()
    val eventStart = startAt
    val eventStop = inactiveDate
    val eventActualEnd = endedAt

    return when {
      // Checked first, so a missing start or a passed inactive or ended time means ended, even
      // when the stream is flagged live.
      eventStart == null || now.isAfter(eventStop) || (eventActualEnd != null && now.isAfter(eventActualEnd)) ->
          LivestreamStatus.ENDED
      live == true -> LivestreamStatus.LIVE
      // More than an hour before start is upcoming; within that hour, soon.
      now.isBefore(eventStart.subtractParts(hours = 1)) -> LivestreamStatus.UPCOMING
      now.isBefore(eventStart) -> LivestreamStatus.SOON
      live == false -> LivestreamStatus.IMMINENT
      else -> LivestreamStatus.LIVE
    }
}

/** Its status, as the livestream card reads it. */
val Livestream.broadcastStatus: LivestreamStatus get() = broadcastStatus()
