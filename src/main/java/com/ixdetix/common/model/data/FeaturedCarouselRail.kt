/*
 * A serializable Rail listing featured carousel items, whose id falls back to the class's serial
 * name when decoding finds none.
 */
package com.ixdetix.common.model.data

import content.Rail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FeaturedCarouselRail")
data class FeaturedCarouselRail(
    val id: String = "FeaturedCarouselRail",
    val items: List<FeaturedDatumV2>
) : Rail
