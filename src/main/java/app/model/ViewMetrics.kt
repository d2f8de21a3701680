package app.model

import app.util.fromComponents
import app.util.now
import app.util.toEpochMillis
import kotlinx.datetime.LocalDateTime
import kotlin.math.roundToInt

data class ViewMetrics(
    val totalViews: Long = 0,
    val viewsPerMin: Double = 0.0,
    val timestamp: LocalDateTime = now()
) {
    /** The views counted since midnight at viewsPerMin, which the view counter counts up to. */
    val recentViews: Int get() = getMinutesElapsed()

    fun getMinutesElapsed(): Int {
        // Start of the current day
        val midnight = now().fromComponents(hour = 0, minute = 0, second = 0, nanosecond = 0)
        val delta = timestamp.toEpochMillis() - midnight.toEpochMillis()
        // Scales milliseconds since midnight by viewsPerMin, e.g. 120000 ms at 1.5 gives 3. A
        // viewsPerMin of 0 makes the divisor infinite, so the result is 0.
        val minutes = delta / (60_000 / viewsPerMin)
        return minutes.roundToInt()
    }
}
