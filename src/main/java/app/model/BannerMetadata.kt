/*
 * Banner display data: poster, optional logo and texts, height, colour and optional countdown.
 */
package app.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key, even nullable ones, must appear when decoding.
 */
@Serializable
@SerialName("com.ixdetix.common.model.data.BannerMetadata")
data class BannerMetadata(
    val id: String,
    val posterCloudinaryId: String,
    val logoCloudinaryId: String?,
    val description: String?,
    val accessoryText: String?,
    val bannerHeight: Int,
    val bgColor: String,
    val countdownDate: LocalDateTime?,
)
