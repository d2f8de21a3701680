package utils

import app.util.formatDuration

/** A playback position in seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
fun formatTime(seconds: Int): String = formatDuration(seconds)
