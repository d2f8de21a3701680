package app.guild.access

/**
 * Both flags default to false, so WatchableParams() sets neither option.
 */
data class WatchableParams(
    val isRetry: Boolean = false,
    val playFromBeginning: Boolean = false,
)
