/*
 * Holds a title's prerelease state and picks, from its early access and public dates, whether
 * early access is open now and which date applies.
 */
package app.model

import kotlinx.datetime.LocalDateTime as ReleaseDate
import app.util.isAfter
import app.util.isBefore
import app.util.now as nowOrDefault

data class PrereleaseMetadata(
    val isPrerelease: Boolean,
    val earlyAccessLivestream: Livestream?,
    val generalReleaseLivestream: Livestream?,
    val currentUserHasEarlyAccess: Boolean,
    val earlyAccessAvailableDate: ReleaseDate?,
    private val publiclyAvailableDate: ReleaseDate?,
    val unavailableReason: UnavailableReason,
) {
    val isEarlyAccessNow: Boolean
        get() {
            val now = nowOrDefault()
            // True only when an early access date exists before now and the public date is absent
            // or still after now.
            return earlyAccessAvailableDate != null && earlyAccessAvailableDate.isBefore(now) &&
                (publiclyAvailableDate == null || publiclyAvailableDate.isAfter(
                    now
                ))
        }

    fun pickAvailableDate(forceEarlyAccess: Boolean): ReleaseDate? {
        return when {
            // With no early access date, forcing early access still returns the public date.
            earlyAccessAvailableDate == null -> publiclyAvailableDate
            forceEarlyAccess || currentUserHasEarlyAccess -> earlyAccessAvailableDate
            else -> publiclyAvailableDate
        }
    }
}
