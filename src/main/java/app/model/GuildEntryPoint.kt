package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This data class holds a guild's torch category, an optional title,
 * and an optional URL for the guild item's thumbnail
 */
@Serializable
@SerialName("com.ixdetix.common.model.data.GuildEntryPoint")
data class GuildEntryPoint(
    val category: Category,
    val title: String? = null,
    val thumbnailUrl: String? = null
)
