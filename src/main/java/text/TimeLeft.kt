package text

import app.util.formatDuration

/** What is left to watch: from [position] to where the credits start ([credits]), both in seconds; none left gives "00:00". */
fun formatTimeLeft(position: Int?, credits: Int?): String =
    formatDuration(((credits ?: 0) - (position ?: 0)).coerceAtLeast(0))
