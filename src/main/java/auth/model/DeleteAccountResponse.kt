package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response from account deletion endpoint
 */
@Serializable
data class DeleteAccountResponse(
    val authorization: String?,
    val uuid: String,
    @SerialName("stripe_customer_id")
    val stripeCustomerId: String? = null,
    val username: String,
    @SerialName("is_admin")
    val isAdmin: Boolean?,
    @SerialName("email_verified")
    val emailVerified: Boolean?
)
