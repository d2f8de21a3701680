/*
 * Decodes a delete-account reply into account fields.
 */
package com.ixdetix.networking.capability.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only stripeCustomerId has a default, so uuid and username must appear in the JSON.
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
