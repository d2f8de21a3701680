/*
 * Carries the nullable fields of one collection entry plus an optional QR-code call to action;
 * ElriNexFragment.Item wraps it next to a __typename.
 */
package app.elrinex

import com.apollographql.apollo.api.Fragment

data class CollectionItem(
  val id: String?,
  val contentType: String?,
  val projectSlug: String?,
  val watchableId: String?,
  val posterCloudinaryId: String?,
  val logoCloudinaryId: String?,
  val title: String?,
  val qrCodeCta: QrCodeCta?,
) : Fragment.Data {
  data class QrCodeCta(
    val id: String?,
    val icon: String?,
    val title: String?,
    val sidePanelBodyText: String?,
    val qrCodeUrl: String?,
    val userVisibleUrl: String?,
    val contentType: String?,
  )
}
