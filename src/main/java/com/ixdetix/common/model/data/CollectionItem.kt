/*
 * Serializable collection entry where id, contentType, projectSlug, posterUrl and a Rectangle
 * thumbnailSize are required, while watchableId, title and qrCodeCTA default to null.
 */
package com.ixdetix.common.model.data

import com.ixdetix.common.model.ui.PhotonThumbnailSize
import kotlinx.serialization.Serializable

@Serializable
data class CollectionItem(
  val id: String,
  val contentType: String,
  val projectSlug: String,
  val watchableId: String? = null,
  val posterUrl: String,
  val title: String? = null,
  val qrCodeCTA: QRCodeCTA? = null,
  val thumbnailSize: PhotonThumbnailSize.Rectangle,
)
