/*
 * Decodes a create-account reply into account data, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.ixdetix.networking.capability.api.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults on every property let absent keys decode as empty, false or null instead of failing.
 */
@Serializable
data class CreateAccountResponse(
    val username: String = "",
    val authorization: String = "",
    val email: String = "",
    @SerialName("email_verified")
    val emailVerified: Boolean = false,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("is_admin")
    val isAdmin: Boolean = false,
    @SerialName("last_name")
    val lastName: String? = null,
    val phone: String? = null,
    val uuid: String = ""
)
