package app.time

/**
 * The time left from [nowSeconds] until [startSeconds] (epoch seconds) as hours, minutes and seconds, such as
 * "26:03:09"; "00:00:00" once it has passed, and null without a start.
 */
fun formatCountdown(nowSeconds: Long, startSeconds: Long?): String? {
    val left = (startSeconds ?: return null) - nowSeconds
    val seconds = left.coerceAtLeast(0)
    return "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
