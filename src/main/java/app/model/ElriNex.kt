/*
 * Serializable collection content: an id, optional banner metadata, and items defaulting to empty.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ElriNex")
data class ElriNex(
  val id: String,
  val bannerMetadata: BannerMetadata?,
  val items: List<CollectionItem> = emptyList()
) : CollectionContent
