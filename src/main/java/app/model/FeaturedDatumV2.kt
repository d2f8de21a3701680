package app.model

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so absent keys decode; CtaButton needs a registered contextual
 * serializer.
 */
@Serializable
data class FeaturedDatumV2(
    val projectSlug: String? = null,
    val description: String? = null,
    val logoUrl: String? = null,
    val backgroundUrl: String? = null,
    val videoUrl: String? = null,
    val countdownDate: ReleaseDate? = null,
    val accessoryText: BadgeData? = null,
    val qrCodeCtas: List<@Contextual CtaButton> = emptyList(),
)
