package app.fragments

import com.apollographql.apollo.api.*


/**
 * All fields are nullable, so a key absent from the response yields null.
 */
data class UserProfileFragment(
    val agreeMessaging: Boolean?,
    val city: String?,
    val country: String?,
    val did: String?,
    val firstName: String?,
    val id: String?,
    val image: String?,
    val lastName: String?,
    val rid: String?,
    val state: String?,
) : Fragment.Data
