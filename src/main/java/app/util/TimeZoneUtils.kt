package app.util

import java.util.Date
import java.util.TimeZone

/** Returns the short display name of the default timezone, taking daylight time into account. */
fun getTimeZoneName(): String = with(TimeZone.getDefault()) {
    // Picks the daylight name, such as "PDT" rather than "PST", at this moment.
    getDisplayName(inDaylightTime(Date()), TimeZone.SHORT)
}
