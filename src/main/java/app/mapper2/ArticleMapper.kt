package app.mapper2

import app.elrinex.IapMetadataFragment
import app.content.mapper.ImageUrlBuilder
import app.model.IapMetadata

object ArticleMapper: ImageUrlBuilder() {
  /**
   * The logo is resized to 156 and the poster to 1080, the background only encoded; a missing path
   * leaves its URL null.
   */
  fun IapMetadataFragment.toArticle() =
    IapMetadata(
      backgroundUrl = backgroundCloudinaryPath?.let { getEncodedUrl(it) },
      logoUrl = logoCloudinaryPath?.let { getResizedUrl(it, 156) },
      posterUrl = posterWallCloudinaryPath?.let { getResizedUrl(it, 1080) },
      loadingText = title,
      headerButtonLabel = backButtonText,
      metadataTitle = detailTitle,
      metadataButtonLabel = detailsButtonText,
      metadataCloseLabel = detailBackButtonText,
      headerPerksBasic = detailsScreenColumnHeaderBasic,
      headerPerksPremium = detailsScreenColumnHeaderPremium,
    )
}
