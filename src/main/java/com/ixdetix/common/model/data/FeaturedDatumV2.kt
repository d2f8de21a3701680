/*
 * Holds optional featured-content data that kotlinx.serialization can decode. The logo and
 * background URLs satisfy HasImages, and every property has a default, so input missing any key
 * still decodes.
 */
package com.ixdetix.common.model.data

import feed.FeaturedDatumV2Cta
import kotlinx.serialization.Serializable
import media.HasImages
import xe.l_2

/**
 * A missing ctas key becomes an empty list, not null, so callers can iterate it without a null
 * check.
 */
@Serializable
data class FeaturedDatumV2(
    val projectSlug: String? = null,
    val description: String? = null,
    override val logoUrl: String? = null,
    override val backgroundUrl: String? = null,
    val videoUrl: String? = null,
    val gradientHexColorOverride: String? = null,
    val countdownDate: l_2? = null,
    val accessoryText: StringWithIcon? = null,
    val ctas: List<FeaturedDatumV2Cta> = emptyList(),
) : HasImages
