package network

/** Refreshes the stored access token when it has expired. */
interface TokenRefresher {
    suspend fun refreshTokens()
}
