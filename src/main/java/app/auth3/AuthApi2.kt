/*
 * Implements the authentication endpoints as HTTP calls. Every method passes a request builder and
 * a matching response type description to the shared converter. The converter sends the request
 * and returns the typed `Response`. Each builder sets the HTTP verb, appends a fixed path to the
 * converter's base URL, and optionally attaches a body and headers. Because every call reads
 * `_converter`, it must be assigned before any method runs.
 */
package app.auth3

import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import auth.model.AcceptDocumentsRequest
import auth.model.CodeRequest
import auth.model.CodeResponse
import com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse
import com.ixdetix.networking.capability.api.auth.model.DocumentsResponse
import auth.model.PasswordAuthRequest
import auth.model.PollForTokenRequest
import auth.model.RefreshTokenRequest
import auth.model.TokenResponse

class AuthApi2: AuthEndpoints, KtorfitInterface {
  /**
   * Nothing in this class assigns it, so it must be set from outside first; otherwise any call
   * throws `UninitializedPropertyAccessException`.
   */
  override lateinit var _converter: KtorfitConverterHelper

  /**
   * The caller's token travels only in the header, and the request has no body.
   */
  override suspend fun deleteAccount(authorization: String): Response<DeleteAccountResponse> {
    // The type name string and the `typeInfo` describe the same wrapped type, so the two must be
    // changed together. The trailing `!!` turns a null result into a `NullPointerException` rather
    // than returning it.
    return _converter.suspendRequest<Response<DeleteAccountResponse>, DeleteAccountResponse>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.DeleteAccountResponse>", typeInfo<Response<DeleteAccountResponse>>())) {
            this.method = HttpMethod.parse("POST")
      // The path is joined by plain string concatenation with no separator. For example, a base
      // URL ending in `/v1/` yields `/v1/delete-user`, while a base URL without a trailing slash
      // would merge the last segment with `delete-user`.
      url { this.takeFrom(_converter.baseUrl + "delete-user") }
      // The value is appended exactly as given, so any scheme prefix it needs must already be part
      // of `authorization`.
      headers { this.append("Authorization", authorization) }
    }!!
  }

  /**
   * This POSTs to `oauth/token`, the same path used by `refreshToken` and `requestAccessToken`;
   * the three differ only in the body type they serialize.
   */
  override suspend fun requestToken(request: PollForTokenRequest?): Response<TokenResponse> {
    return _converter.suspendRequest<Response<TokenResponse>, TokenResponse>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.TokenResponse>", typeInfo<Response<TokenResponse>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "oauth/token") }
      setBody(request)
      headers { this.append("Content-Type", "application/json") }
    }!!
  }

  /**
   * This sends the code request as JSON and reads a `CodeResponse`.
   */
  override suspend fun requestDeviceCode(request: CodeRequest?): Response<CodeResponse> {
    return _converter.suspendRequest<Response<CodeResponse>, CodeResponse>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.CodeResponse>", typeInfo<Response<CodeResponse>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "oauth/device/code") }
      setBody(request)
      headers { this.append("Content-Type", "application/json") }
    }!!
  }

  override suspend fun refreshToken(request: RefreshTokenRequest?): Response<TokenResponse> {
    return _converter.suspendRequest<Response<TokenResponse>, TokenResponse>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.TokenResponse>", typeInfo<Response<TokenResponse>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "oauth/token") }
      setBody(request)
      headers { this.append("Content-Type", "application/json") }
    }!!
  }

  /**
   * The expected payload is `Unit`, so a caller learns the outcome only from the `Response`
   * status, not from a body.
   */
  override suspend fun acceptDocuments(authorization: String, request: AcceptDocumentsRequest?): Response<Unit> {
    return _converter.suspendRequest<Response<Unit>, Unit>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<kotlin.Unit>", typeInfo<Response<Unit>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "documents/accept") }
      setBody(request)
      headers {
        this.append("Authorization", authorization)
        this.append("Content-Type", "application/json")
      }
    }!!
  }

  /**
   * This is the only GET here, and it sends no body even though it still declares a JSON content
   * type.
   */
  override suspend fun fetchDocuments(authorization: String, clientId: String?): Response<List<DocumentsResponse>> {
    val typeInfo = typeInfo<Response<List<DocumentsResponse>>>()
    return _converter.suspendRequest<Response<List<DocumentsResponse>>, List<DocumentsResponse>>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<kotlin.collections.List<com.ixdetix.networking.capability.api.auth.model.DocumentsResponse>>", typeInfo)) {
            this.method = HttpMethod.parse("GET")
      url {
        this.takeFrom(_converter.baseUrl + "documents/to-accept")
        // When `clientId` is null, the `client_id` query parameter is left out entirely rather
        // than sent empty.
        if(clientId != null) {
          parameter("client_id", clientId)
        }
      }
      headers {
        this.append("Authorization", authorization)
        this.append("Content-Type", "application/json")
      }
    }!!
  }

  /**
   * The password request goes to the same token path as the other token calls.
   */
  override suspend fun requestAccessToken(request: PasswordAuthRequest?): Response<TokenResponse> {
    return _converter.suspendRequest<Response<TokenResponse>, TokenResponse>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.TokenResponse>", typeInfo<Response<TokenResponse>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "oauth/token") }
      setBody(request)
      headers { this.append("Content-Type", "application/json") }
    }!!
  }

  /**
   * Both the type name string and the `typeInfo` mark `CreateAccountResponse` as nullable, so the
   * wrapped body may legitimately be null.
   */
  override suspend fun signUp(request: PasswordAuthRequest?): Response<CreateAccountResponse?> {
    return _converter.suspendRequest<Response<CreateAccountResponse?>, CreateAccountResponse?>(TypeData.createTypeData("de.jensklingenberg.ktorfit.Response<com.ixdetix.networking.capability.api.auth.model.CreateAccountResponse?>", typeInfo<Response<CreateAccountResponse?>>())) {
            this.method = HttpMethod.parse("POST")
      url { this.takeFrom(_converter.baseUrl + "auth/signup") }
      setBody(request)
      headers { this.append("Content-Type", "application/json") }
    }!!
  }
}
