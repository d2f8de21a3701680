package app.di4

import kotlinx.coroutines.flow.Flow

interface GuildAccessPoller {
    suspend fun poll(delayMillis: Long): Flow<Unit>

    suspend fun watchSource(delayMillis: Long, sourceName: String): Flow<String>
}
