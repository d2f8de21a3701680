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
}
