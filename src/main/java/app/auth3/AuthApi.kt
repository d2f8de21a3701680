package app.auth3

import app.graphql4.AssetFlowCollector
import auth.model.CodeResponse
import auth.model.TokenResponse
import com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Sign-in, sign-up, device code, token refresh, account deletion and terms acceptance. */
interface AuthApi {
    suspend fun signIn(username: String, password: String): Flow<AssetFlowCollector<TokenResponse?>>
    suspend fun pushAccounts()
    suspend fun createAccount(username: String, password: String): Flow<AssetFlowCollector<CreateAccountResponse?>>
    suspend fun deleteAccount(): Flow<AssetFlowCollector<DeleteAccountResponse?>>
    suspend fun requestDeviceCode(): Flow<AssetFlowCollector<CodeResponse?>>
    suspend fun refreshToken(refreshToken: String): AssetFlowCollector<TokenResponse?>
    suspend fun pollDeviceToken(deviceCode: String): Flow<AssetFlowCollector<TokenResponse?>>

    // The names that the auth use cases call.

    /** Signs up with an email and a password. */
    suspend fun requestAuthCode(email: String, password: String) = createAccount(email, password)

    /** Deletes the signed-in account. */
    suspend fun fetchUserInfo() = deleteAccount()

    /** Asks for a device code to show, for a sign-in on another device. */
    suspend fun fetchConfig() = requestDeviceCode()

    /** Polls for the token of a device code. */
    suspend fun fetchProfile(deviceCode: String) = pollDeviceToken(deviceCode)

    /** The refreshed tokens; a failed refresh is thrown to the collector. */
    suspend fun requestToken(refreshToken: String): Flow<TokenResponse?> = flow {
        when (val result = refreshToken(refreshToken)) {
            is AssetFlowCollector.Success -> emit(result.value)
            is AssetFlowCollector.ErrorResult -> throw result.error
        }
    }
}
