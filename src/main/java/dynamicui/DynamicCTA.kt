/*
 * Describes where a call to action navigates and how it is tracked and played back. A secondary
 * constructor turns a content type string into a destination, and every field except destination
 * has a default.
 */
package dynamicui

import app.cta.Cta
import app.model.QrCodeCta
import app.nav.NavDestination

/**
 * The content-type constructor never passes from or ctaLabel, so values built that way keep
 * Unknown and null. Matching is exact and case-sensitive: "next-episode" maps to Episode like
 * "episode", "guild" maps to GuildVoting like "guild-voting", and any other string, such as
 * "Episode", maps to Unknown.
 */
data class DynamicCTA(
  val projectSlug: String = "",
  val watchableId: String? = null,
  val from: NavDestination = NavDestination.Unknown,
  val destination: NavDestination,
  val ctaLabel: String? = null,
  val utmMedium: String = "",
  val qrCodeCTA: QrCodeCta? = null,
  val playFromBeginning: Boolean = false,
  val isRetry: Boolean = false,
  val hasAccessChecked: Boolean = false
) : Cta {

  // Maps the content type string to its navigation destination
  constructor(
    projectSlug: String,
    watchableId: String?,
    contentType: String,
    utmMedium: String = "",
    qrCodeCTA: QrCodeCta? = null,
    playFromBeginning: Boolean = false,
    isRetry: Boolean = false,
    hasAccessChecked: Boolean = false
  ) : this(
    projectSlug = projectSlug,
    watchableId = watchableId,
    destination = when (contentType) {
      "episode" -> NavDestination.Episode
      "project" -> NavDestination.Project
      "cta" -> NavDestination.Cta
      "bonus" -> NavDestination.Bonus
      "livestream" -> NavDestination.Livestream
      "guild" -> NavDestination.GuildVoting
      "next-episode" -> NavDestination.Episode
      "guild-upsell" -> NavDestination.GuildUpsell
      "guild-voting" -> NavDestination.GuildVoting
      else -> NavDestination.Unknown
    },
    utmMedium = utmMedium,
    qrCodeCTA = qrCodeCTA,
    playFromBeginning = playFromBeginning,
    isRetry = isRetry,
    hasAccessChecked = hasAccessChecked,
  )
}
