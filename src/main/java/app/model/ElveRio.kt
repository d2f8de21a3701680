package app.model

/**
 * Every field has a default, so a profile can be built with no arguments; isDefault is then false.
 */
data class ElveRio(
    val contentRatingPreference: ContentRatingPreference? = null,
    val id: String = "",
    val isDefault: Boolean = false,
    val name: String? = null,
    val image: String? = null,
    val imageOriginalUrl: String? = null
) {
    /** The account's own profile, which administers the others. */
    val isAdmin: Boolean get() = isDefault

    fun isPrimary(): Boolean = isDefault

    val contentRating: ContentRatingPreference? get() = contentRatingPreference

    /** The avatar image that the profile shows. */
    val avatarId: String? get() = image

    /** The profile's id, as the guild access policy matches it to the signed-in viewer's. */
    val guildId: String get() = id

    /** A profile that the API gave an id to is one of the account's active profiles. */
    val isActive: Boolean get() = id.isNotEmpty()
}
