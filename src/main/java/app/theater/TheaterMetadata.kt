/*
 * Immutable, nullable descriptive fields for a theater title, plus series and pif flags.
 */
package app.theater

data class TheaterMetadata(
    val slug: String?,
    val name: String?,
    val description: String?,
    val posterUrl: String?,
    val carouselPosterUrl: String?,
    val logoUrl: String?,
    val isSeries: Boolean,
    val pifEnabled: Boolean,
)
