/*
 * Checks the date, time and duration formatters with fixed inputs. Each test sets the shared
 * timeZone before it formats, and the @After step clears it to null so that no test's zone reaches
 * the next.
 */
package app.util

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeUtilsTest {
    @After
    fun resetZone() {
        timeZone = null
    }

    @Test
    fun releaseDatesAndTimesAreShownInTheAppZone() {
        timeZone = TimeZone.UTC
        val date = LocalDateTime(2025, 1, 5, 17, 7)
        assertEquals("Jan 5, 2025", date.toLongDate())
        assertEquals("5:07 PM", date.toTimeString())
        assertEquals("5PM", LocalDateTime(2025, 1, 5, 17, 0).toHourMinute())

        // A UTC datetime moves to the app's zone before it is shown
        timeZone = TimeZone.of("America/New_York")
        // In January, New York is five hours behind UTC, so 17:07 UTC shows as 12:07 PM.
        assertEquals("12:07 PM", date.toTimeString())
    }

    @Test
    fun durationsShowHoursOnlyFromOneHour() {
        // 125 s is 2 min 5 s and has no hour part; 3725 s is 1 h 2 min 5 s, so the hour field
        // appears.
        assertEquals("02:05", formatDuration(125))
        assertEquals("01:02:05", formatDuration(3725))
    }
}
