/*
 * Device-code polling request whose three fields serialize under the snake_case keys given by
 * @SerialName.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PollForTokenRequest(
    @SerialName("grant_type") private val grantType: String,
    @SerialName("device_code") private val deviceCode: String,
    @SerialName("client_id") private val clientId: String,
)
