/*
 * Replaces the blank description, logo and background of a carousel with this fallback's values
 * and keeps its other fields.
 */
package app.discovery.rows

data class CarouselFallbackData(
    val description: String? = null,
    val logoUrl: String? = null,
    val backgroundUrl: String? = null,
) {
    fun applyFallbacks(carousel: CarouselData?): CarouselData? {
        if (carousel == null) return null
        // orEmpty lets ifBlank treat null, empty and whitespace-only text alike, and the result
        // can still be empty.
        val desc = carousel.description.orEmpty().ifBlank { description.orEmpty() }
        val logo = carousel.logoUrl.orEmpty().ifBlank { logoUrl.orEmpty() }
        val background = carousel.backgroundUrl.orEmpty().ifBlank { backgroundUrl.orEmpty() }
        return carousel.copy(
            description = desc,
            logoUrl = logo,
            backgroundUrl = background
        )
    }
}
