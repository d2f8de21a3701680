/*
 * Refresh-token grant body serialized with snake_case keys; JSON output follows constructor order,
 * so client_id comes first.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    @SerialName("client_id") private val clientId: String,
    @SerialName("grant_type") private val grantType: String,
    @SerialName("audience") private val audience: String,
    @SerialName("refresh_token") private val refreshToken: String,
)
