package app.di4

import kotlinx.coroutines.flow.Flow

interface GuildAccessPoller {
    suspend fun pollAccess(delayMillis: Long = POLL_DELAY_MILLIS): Flow<Unit>

    suspend fun pollGuildAccess(delayMillis: Long = POLL_DELAY_MILLIS, guid: String): Flow<String>

    companion object {
        const val POLL_DELAY_MILLIS = 5_000L
    }
}
