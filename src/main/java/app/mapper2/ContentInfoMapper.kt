/*
 * Converts an ElriNex banner fragment into the model BannerMetadata, using an empty string for
 * each missing text, -1 for a missing banner height, and leaving countdownDate null when it is
 * absent.
 */
package app.mapper2

import app.elrinex.ElriNexFragment

object ContentInfoMapper {
  fun ElriNexFragment.BannerMetadata.toContentInfo() =
    app.model.BannerMetadata(
      id = id ?: "",
      posterCloudinaryId = posterCloudinaryId ?: "",
      logoCloudinaryId = logoCloudinaryId ?: "",
      description = description ?: "",
      accessoryText = accessoryText ?: "",
      bannerHeight = bannerHeight ?: -1,
      bgColor = bgColor ?: "",
      countdownDate = countdownDate?.date,
    )
}
