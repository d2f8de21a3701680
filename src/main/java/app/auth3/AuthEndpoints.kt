/*
 * The sign-in server's requests, each returning Ktorfit's Response, so the caller reads the status
 * and body itself. Three calls take the authorization value as a string; the others take a request
 * body that may be null.
 */
package app.auth3

import auth.model.AcceptDocumentsRequest
import auth.model.CodeRequest
import auth.model.CodeResponse
import auth.model.PasswordAuthRequest
import auth.model.PollForTokenRequest
import auth.model.RefreshTokenRequest
import auth.model.TokenResponse
import com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DocumentsResponse
import de.jensklingenberg.ktorfit.Response

/** The sign-in server's calls; AuthApi2 makes them through Ktorfit. */
interface AuthEndpoints {
    suspend fun deleteAccount(authorization: String): Response<DeleteAccountResponse>
    suspend fun requestToken(request: PollForTokenRequest?): Response<TokenResponse>
    suspend fun requestDeviceCode(request: CodeRequest?): Response<CodeResponse>
    suspend fun refreshToken(request: RefreshTokenRequest?): Response<TokenResponse>
    /**
     * The body is Unit, so only the status tells whether the documents were accepted.
     */
    suspend fun acceptDocuments(authorization: String, request: AcceptDocumentsRequest?): Response<Unit>
    suspend fun fetchDocuments(authorization: String, clientId: String?): Response<List<DocumentsResponse>>
    suspend fun requestAccessToken(request: PasswordAuthRequest?): Response<TokenResponse>
    /**
     * Unlike the other calls, the body type itself is nullable, so a successful sign-up may carry
     * no account.
     */
    suspend fun signUp(request: PasswordAuthRequest?): Response<CreateAccountResponse?>
}
