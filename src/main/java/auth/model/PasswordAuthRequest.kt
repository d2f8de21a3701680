package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for password-based authentication
 */
@Serializable
data class PasswordAuthRequest(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("grant_type")
    val grantType: String = "password",
    val audience: String,
    val scope: String = "openid email profile offline_access",
    val username: String,
    val password: String
)
