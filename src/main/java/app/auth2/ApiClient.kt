/*
 * Declares suspending auth network calls, most answering with flows; the three WithVariables
 * methods take a request string and a separate variables string.
 */
package app.auth2;

import auth.model.TokenResponse;
import kotlinx.coroutines.flow.Flow

public interface ApiClient {

    suspend fun queryWithVariables(query: String, variables: String): Flow<TokenResponse?>

    suspend fun mutateWithVariables(mutation: String, variables: String): Flow<Boolean>

    suspend fun subscribeWithVariables(subscription: String, variables: String): Flow<Any?>

    /**
     * Emits pairs of a delete-account response and an error response; either side may be null.
     */
    suspend fun fetchProfile(): Flow<Pair<com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse?, auth.model.ErrorResponse?>>

    suspend fun fetchWithInput(tokenResponse: TokenResponse)

    suspend fun fetchById(id: String): Flow<TokenResponse?>

    suspend fun fetchList(): Flow<auth.model.CodeResponse?>

    suspend fun fetchSummary(): Flow<*>
}
