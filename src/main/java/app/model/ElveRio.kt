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
)
