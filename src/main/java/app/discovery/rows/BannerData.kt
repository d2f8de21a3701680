/*
 * Carries a banner's description, image URLs, color, accessory text and optional countdown date,
 * each with a default.
 */
package app.discovery.rows

import kotlinx.datetime.LocalDateTime as ReleaseDate

data class BannerData(
    val description: String = "",
    val logoUrl: String? = null,
    val posterUrl: String = "",
    val bgColor: String? = null,
    val accessoryText: String? = null,
    val countdownDate: ReleaseDate? = null,
) {
    companion object {
        /**
         * JvmField exposes DEFAULT to Java callers as a static field rather than through a
         * companion getter.
         */
        @JvmField
        val DEFAULT = BannerData()
    }
}
