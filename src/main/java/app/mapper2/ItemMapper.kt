/*
 * Converts a fragment collection item into the model CollectionItem, or returns null for a
 * cta-typed item that has no QR code, so the callers' mapNotNull drops it.
 */
package app.mapper2

import app.model.CollectionItem

object ItemMapper {
  fun app.elrinex.CollectionItem.toItem() =
    if (qrCodeCta != null || contentType != "cta") CollectionItem(
      id = "CollectionItem-${id}",
      posterCloudinaryId = posterCloudinaryId ?: "",
      logoCloudinaryId = logoCloudinaryId,
      contentType = contentType ?: "",
      projectSlug = projectSlug ?: "",
      watchableId = watchableId,
      title = title,
      qrCodeCTA = qrCodeCta?.toQrCta(projectSlug),
    ) else null
}
