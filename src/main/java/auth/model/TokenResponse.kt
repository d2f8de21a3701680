/*
 * Decoded token endpoint reply whose fields all carry defaults, so a JSON body may omit any key.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent expires_in decodes as -1.
 */
@Serializable
data class TokenResponse(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("refresh_token") val refreshToken: String = "",
    @SerialName("id_token") val idToken: String = "",
    @SerialName("scope") val scope: String = "",
    @SerialName("expires_in") val expiresIn: Int = -1,
    @SerialName("token_type") val tokenType: String = "",
)
