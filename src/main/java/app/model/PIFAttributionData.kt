/*
 * Holds attribution data for a user profile and builds display text from it: a location label and
 * a name title with a caller-given fallback.
 */
package app.model

data class PIFAttributionData(
    val profile: UserProfile? = null,
    val icon: String = "",
    val countryFlag: String? = null,
    val showCta: Boolean = false,
    val duration: ToastDuration = ToastDuration.LENGTH_SHORT
) : AttributionInfo {
    override fun getDisplayLabel(): String {
        // Null or blank parts are dropped, so city "Austin" with a blank state gives just
        // "Austin".
        return listOfNotNull(profile?.city, profile?.state)
            .filter { it.isNotBlank() }
            .joinToString(", ")
    }

    fun getTitleOrFallback(fallback: String): String {
        val name = "${profile?.firstName.orEmpty()} ${profile?.lastName.orEmpty()}".trim()
        return if (name.isNotBlank()) name else fallback
    }
}
