package auth.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for password-based authentication
 */
// The grant and scope are sent although they keep their defaults: the app's Json leaves defaults out.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class PasswordAuthRequest(
    @SerialName("client_id")
    val clientId: String,
    @EncodeDefault
    @SerialName("grant_type")
    val grantType: String = "password",
    val audience: String,
    @EncodeDefault
    val scope: String = "openid email profile offline_access",
    val username: String,
    val password: String
)
