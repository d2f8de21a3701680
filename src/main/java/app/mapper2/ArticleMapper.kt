/*
 * Maps an IAP metadata fragment to IAPScreenMetadata, building image URLs from its optional
 * Cloudinary paths with the inherited ImageUrlBuilder helpers and copying the text fields as they
 * are.
 */
package app.mapper2

import app.elrinex.IapMetadataFragment
import app.content.mapper.ImageUrlBuilder
import app.model.IAPScreenMetadata

object ArticleMapper: ImageUrlBuilder() {
  /**
   * A null path gives a null URL instead of a built one; the logo is resized to 156 and the poster
   * wall to 1080.
   */
  fun IapMetadataFragment.toArticle() =
    IAPScreenMetadata(
      backgroundUrl = backgroundCloudinaryPath?.let { getEncodedUrl(it) },
      logoUrl = logoCloudinaryPath?.let { getResizedUrl(it, 156) },
      posterWallUrl = posterWallCloudinaryPath?.let { getResizedUrl(it, 1080) },
      title = title,
      backButtonText = backButtonText,
      detailsTitle = detailTitle,
      detailsButtonText = detailsButtonText,
      detailsBackButtonText = detailBackButtonText,
      detailsScreenColumnHeaderBasic = detailsScreenColumnHeaderBasic,
      detailsScreenColumnHeaderPremium = detailsScreenColumnHeaderPremium,
    )
}
