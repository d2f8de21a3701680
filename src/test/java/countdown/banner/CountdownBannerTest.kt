package countdown.banner

import app.resources2.StringIds
import app.util.fromEpochMillis
import app.util.now
import app.util.toEpochMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CountdownBannerTest {
    @Test
    fun splitsTheRemainingTimeIntoDaysHoursMinutesAndSeconds() {
        // 1 day, 2 hours, 3 minutes and 4 seconds from now
        val values = fromEpochMillis(now().toEpochMillis() + 93_784_000L).toCountdownValues()
        assertEquals(listOf(StringIds.days_label, StringIds.hrs_label, StringIds.mns_label, StringIds.secs_label), values.keys.toList())
        assertEquals(listOf("1", "2", "3"), values.values.take(3))
        // A second boundary may pass while the test runs.
        assertTrue(values[StringIds.secs_label] in listOf("3", "4"))
    }
}
