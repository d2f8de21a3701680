package app.mapper2

import app.elrinex.FeaturedDatumV2Fragment
import app.content.mapper.ImageUrlBuilder
import app.model.FeaturedDatumV2
import app.model.StringWithIcon

object ProfileMapper: ImageUrlBuilder() {
  /**
   * Ctas inherit this item's projectSlug; refs matching neither cta variant are dropped. Image
   * URLs stay null without paths.
   */
  fun FeaturedDatumV2Fragment.toProfile() =
    FeaturedDatumV2(
      slug = projectSlug,
      blurb = description,
      logoUrl = logoCloudinaryPath?.let { getFeaturedLogoUrl(it) },
      supportUrl = backgroundCloudinaryPath?.let { getVideoCarouselBackgroundUrl(it) },
      introUrl = videoUrl,
      startTime = countdownDate?.run { releaseDate },
      startText = accessoryText?.run { StringWithIcon(icon, text) },
      ctas = extraCtasCollection?.items?.mapNotNull { it?.toCtaFromRef(projectSlug) } ?: emptyList(),
    )
}
