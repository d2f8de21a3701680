/*
 * Turns a millisecond or second count into a clock string, "h:mm:ss" when the hour field is
 * nonzero and "mm:ss" otherwise; null input gives an empty string.
 */
package app.videoplayer.ui

object TimeFormatter {
    fun formatMillis(millis: Long?): String {
        if (millis == null) return ""
        // Integer division drops the remainder, so 61999 ms becomes 61 s and formats as "01:01".
        return formatSeconds((millis / 1000).toInt())
    }

    fun formatSeconds(seconds: Int?): String {
        // Return empty string if duration is null
        if (seconds == null) return ""
        val s = seconds % 60
        val m = (seconds / 60) % 60
        val h = (seconds / 3600) % 24
        return if (h > 0) {
            "%d:%02d:%02d".format(h, m, s)
        } else {
            "%02d:%02d".format(m, s)
        }
    }
}
