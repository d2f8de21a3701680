package app.auth2

import auth.model.CodeResponse
import auth.model.ErrorResponse
import auth.model.TokenResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in use case: password sign-in, sign-up, the device-code request and poll, account
 * deletion, and saving a token.
 */
interface ApiClient {

    suspend fun queryWithVariables(query: String, variables: String): Flow<TokenResponse?>

    suspend fun mutateWithVariables(mutation: String, variables: String): Flow<Boolean>

    suspend fun subscribeWithVariables(subscription: String, variables: String): Flow<Any?>

    suspend fun fetchProfile(): Flow<Pair<DeleteAccountResponse?, ErrorResponse?>>

    suspend fun fetchWithInput(tokenResponse: TokenResponse)

    suspend fun fetchById(id: String): Flow<TokenResponse?>

    suspend fun fetchList(): Flow<CodeResponse?>

    suspend fun fetchSummary(): Flow<Any?>
}
