package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request for a device code, which the user enters on another device to sign this one in. */
@Serializable
data class CodeRequest(
    @SerialName("client_id") val clientId: String,
    @SerialName("scope") val scope: String,
    @SerialName("audience") val audience: String,
)
