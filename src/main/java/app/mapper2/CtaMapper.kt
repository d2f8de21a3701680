/*
 * Turns call-to-action union items from two query shapes, and the QR codes inside collection
 * items, into QRCodeCTA or NavigationCTA models, attaching the caller's projectSlug to each. The
 * two union mappers check the QR code member first and fall back to the featured V2 member,
 * returning null when neither is present.
 */
package app.mapper2

import app.elrinex.CollectionItem
import app.elrinex.FeaturedDatumV2Fragment
import app.graphql.TelveViaScreenDataQuery
import app.model.CardContent
import app.model.NavigationCTA
import app.model.QRCodeCTA

object CtaMapper {
  fun TelveViaScreenDataQuery.Item3.toCta(projectSlug: String?) =
    onQrCodeCta?.let {
      // The id is prefixed with the type name, so a QR code whose id is 7 becomes QRCodeCTA-7;
      // nullable fields are passed through unchanged.
      QRCodeCTA(
        id = "QRCodeCTA-${it.id}",
        icon = it.icon,
        title = it.title,
        sidePanelBodyText = it.sidePanelBodyText,
        qrCodeUrl = it.qrCodeUrl,
        userVisibleUrl = it.userVisibleUrl,
        contentType = it.contentType,
        projectSlug = projectSlug,
      )
    } ?: onFeaturedCtaV2?.let {
      // Navigation ids are keyed on watchableId rather than id, so watchableId abc gives
      // NavigationCTA-abc.
      NavigationCTA(
        id = "NavigationCTA-${it.watchableId}",
        icon = it.icon,
        title = it.title,
        contentType = it.contentType,
        watchableId = it.watchableId,
        projectSlug = projectSlug,
      )
    }

  fun FeaturedDatumV2Fragment.Item.toCtaFromRef(projectSlug: String?): CardContent? =
    onQrCodeCta?.let {
      QRCodeCTA(
        id = "QRCodeCTA-${it.id}",
        icon = it.icon,
        title = it.title,
        sidePanelBodyText = it.sidePanelBodyText,
        qrCodeUrl = it.qrCodeUrl,
        userVisibleUrl = it.userVisibleUrl,
        contentType = it.contentType,
        projectSlug = projectSlug,
      )
    } ?: onFeaturedCtaV2?.let {
      NavigationCTA(
        id = "NavigationCTA-${it.watchableId}",
        icon = it.icon,
        title = it.title,
        contentType = it.contentType,
        watchableId = it.watchableId,
        projectSlug = projectSlug,
      )
    }

  /**
   * Unlike the two union mappers, this one turns every missing text field into an empty string.
   */
  fun CollectionItem.QrCodeCta.toQrCta(projectSlug: String?) =
    QRCodeCTA(
      id = "QRCodeCTA-${id}",
      icon = icon ?: "",
      title = title ?: "",
      sidePanelBodyText = sidePanelBodyText ?: "",
      qrCodeUrl = qrCodeUrl ?: "",
      userVisibleUrl = userVisibleUrl ?: "",
      contentType = contentType ?: "",
      projectSlug = projectSlug,
    )
}
