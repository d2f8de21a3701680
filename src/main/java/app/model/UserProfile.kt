/*
 * Holds a user's profile fields, every one nullable and defaulting to null, so a profile can be
 * built from any subset of them.
 */
package app.model

public data class UserProfile(
    public val agreeMessaging: Boolean? = null,
    public val city: String? = null,
    public val country: String? = null,
    public val did: String? = null,
    public val firstName: String? = null,
    public val id: String? = null,
    public val image: String? = null,
    public val imageOriginalUrl: String? = null,
    public val lastName: String? = null,
    public val rid: String? = null,
    public val state: String? = null,
)
