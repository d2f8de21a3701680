package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device code, the code and address shown to the user, its lifetime and the poll interval, in seconds. */
@Serializable
data class CodeResponse(
    @SerialName("device_code") val deviceCode: String = "",
    @SerialName("user_code") val userCode: String = "",
    @SerialName("verification_uri") val verificationUri: String = "",
    @SerialName("verification_uri_complete") val verificationUriComplete: String = "",
    @SerialName("expires_in") val expiresIn: Int = 0,
    @SerialName("interval") val interval: Int = 5,
) {
    // The names the sign-in poll reads.
    @JvmName("deviceCodeValue") fun getDeviceCode(): String = deviceCode
    @JvmName("intervalValue") fun getInterval(): Int = interval
    @JvmName("expiresInValue") fun getExpiresIn(): Int = expiresIn
}
