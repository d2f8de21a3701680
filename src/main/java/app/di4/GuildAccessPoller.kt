package app.di4

import kotlinx.coroutines.flow.Flow

interface GuildAccessPoller {
    /** Refreshes the session until it shows guild membership, then completes. */
    suspend fun poll(delayMillis: Long): Flow<Unit>

    /** The playback URL of a source, asked for again until there is one. */
    suspend fun watchSource(delayMillis: Long, sourceName: String): Flow<String>

    suspend fun pollAccess(delayMillis: Long = POLL_DELAY_MILLIS): Flow<Unit> = poll(delayMillis)

    suspend fun pollGuildAccess(delayMillis: Long = POLL_DELAY_MILLIS, guid: String): Flow<String> =
        watchSource(delayMillis, guid)

    companion object {
        const val POLL_DELAY_MILLIS = 5_000L
    }
}
