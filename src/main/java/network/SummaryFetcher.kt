package network

import kotlinx.coroutines.flow.Flow

/** The token refresher of the auth use case, which fetches the account summary when refreshing fails. */
interface SummaryFetcher : TokenRefresher {
    suspend fun fetchSummary(): Flow<*>
}
