/*
 * Describes a serializable banner with a poster, optional logo and text, a height, a background
 * color, and an optional countdown that is serialized with h_2.
 */
package com.ixdetix.common.model.data

import De.h_2
import kotlinx.serialization.Serializable
import xe.l_2

/**
 * Non-null fields have no defaults, so decoding fails when any of them is missing.
 */
@Serializable
data class BannerMetadata(
    val id: String,
    val posterCloudinaryId: String,
    val logoCloudinaryId: String?,
    val description: String?,
    val accessoryText: String?,
    val bannerHeight: Int,
    val bgColor: String,
    @Serializable(with = h_2::class) val countdownDate: l_2?,
)
