/*
 * Decodes a featured carousel as a CollectionContent subtype, selected by its serial name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id has a default, so only items must be present in the input.
 */
@Serializable
@SerialName("FeaturedCarouselRail")
data class FeaturedCarouselRail(
    val id: String = "FeaturedCarouselRail",
    val items: List<FeaturedDatumV2>,
) : CollectionContent
