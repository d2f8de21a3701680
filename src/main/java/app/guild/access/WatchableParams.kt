package app.guild.access

/**
 * Both flags default to false, so WatchableParams() sets neither option.
 */
data class WatchableParams(
    val isRetry: Boolean = false,
    val playFromBeginning: Boolean = false,
    /** The episode starts muted (the home rows' refreshed episodes). */
    val mute: Boolean = false,
)

/** Params that start the episode from its beginning or not, by the name the home rows use. */
fun WatchableParams(startFromBeginning: Boolean) = WatchableParams(playFromBeginning = startFromBeginning)
