/*
 * Maps a featured data fragment to FeaturedDatumV2, building the logo and background URLs with
 * their own ImageUrlBuilder helpers. Extra calls to action go through toCtaFromRef using this
 * fragment's own projectSlug, and those that match no type are dropped.
 */
package app.mapper2

import app.elrinex.FeaturedDatumV2Fragment
import app.content.mapper.ImageUrlBuilder
import app.model.FeaturedDatumV2
import app.model.StringWithIcon

object ProfileMapper: ImageUrlBuilder() {
  fun FeaturedDatumV2Fragment.toProfile() =
    FeaturedDatumV2(
      projectSlug = projectSlug,
      description = description,
      logoUrl = logoCloudinaryPath?.let { getFeaturedLogoUrl(it) },
      backgroundUrl = backgroundCloudinaryPath?.let { getVideoCarouselBackgroundUrl(it) },
      videoUrl = videoUrl,
      countdownDate = countdownDate?.run { date },
      accessoryText = accessoryText?.run { StringWithIcon(icon, text) },
      qrCodeCtas = extraCtasCollection?.items?.mapNotNull { it?.toCtaFromRef(projectSlug) } ?: emptyList(),
    )
}
