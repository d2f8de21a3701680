package app.auth3

import app.graphql4.AssetFlowCollector
import auth.model.CodeResponse
import auth.model.TokenResponse
import com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import kotlinx.coroutines.flow.Flow

/** Sign-in, sign-up, device code, token refresh, account deletion and terms acceptance. */
interface AuthApi {
    suspend fun signIn(username: String, password: String): Flow<AssetFlowCollector<TokenResponse?>>
    suspend fun pushAccounts()
    suspend fun createAccount(username: String, password: String): Flow<AssetFlowCollector<CreateAccountResponse?>>
    suspend fun deleteAccount(): Flow<AssetFlowCollector<DeleteAccountResponse?>>
    suspend fun requestDeviceCode(): Flow<AssetFlowCollector<CodeResponse?>>
    suspend fun refreshToken(refreshToken: String): AssetFlowCollector<TokenResponse?>
    suspend fun pollDeviceToken(deviceCode: String): Flow<AssetFlowCollector<TokenResponse?>>
}
