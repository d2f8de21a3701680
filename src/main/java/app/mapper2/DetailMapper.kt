/*
 * Maps a screen data item to TelveViaScreenData, building the background and logo URLs through
 * ImageUrlBuilder and wrapping the badge and bullet points as StringWithIcon pairs. Each call to
 * action goes through toCta with the given projectSlug.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.TelveViaScreenDataQuery
import app.model.TelveViaScreenData
import app.model.StringWithIcon

object DetailMapper: ImageUrlBuilder() {
  /**
   * The logo is resized to 114; missing collections give empty lists, and call-to-action items
   * that match no known type are dropped.
   */
  fun TelveViaScreenDataQuery.Item1.toDetail(projectSlug: String?) =
    TelveViaScreenData(
      backgroundUrl = backgroundCloudinaryPath?.let { getEncodedUrl(it) },
      logoUrl = logoCloudinaryPath?.let { getResizedUrl(it, 114) },
      title = title,
      bodyText = bodyText,
      badgeTopText = badgeTopText,
      badgeBottom = badgeBottom?.run { StringWithIcon(icon, text) },
      bulletPoints = bulletPointsCollection?.itemList()?.map { StringWithIcon(it.icon, it.text) } ?: emptyList(),
      ctas = ctasCollection?.items?.mapNotNull { it?.toCta(projectSlug) } ?: emptyList(),
    )
}
