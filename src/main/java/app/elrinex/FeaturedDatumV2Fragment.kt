/*
 * Holds the parsed featured datum fragment as immutable data classes. The top level carries
 * nullable strings, a timestamp and two nested objects, and ExtraCtasCollection nests Item values
 * whose type-specific parts sit in OnQrCodeCta or OnFeaturedCtaV2.
 */
package app.elrinex

import app.graphql4.Timestamp
import com.apollographql.apollo.api.Fragment

data class FeaturedDatumV2Fragment(
   val projectSlug: String?,
   val videoUrl: String?,
   val description: String?,
   val logoCloudinaryPath: String?,
   val backgroundCloudinaryPath: String?,
   val countdownDate: Timestamp?,
   val accessoryText: AccessoryText?,
   val extraCtasCollection: ExtraCtasCollection?
) : Fragment.Data {
  data class AccessoryText(
    val icon: String?,
    val text: String?
  )

  data class ExtraCtasCollection(
    val items: List<Item?>
  )

  /**
   * When ItemAdapter2 builds an Item, at most one of onQrCodeCta and onFeaturedCtaV2 is set, and
   * which one depends on __typename.
   */
  data class Item(
    val __typename: String,
    val onQrCodeCta: OnQrCodeCta?,
    val onFeaturedCtaV2: OnFeaturedCtaV2?
  )

  data class OnFeaturedCtaV2(
    val icon: String?,
    val title: String?,
    val contentType: String?,
    val watchableId: String?
  )

  data class OnQrCodeCta(
    val id: String?,
    val icon: String?,
    val title: String?,
    val sidePanelBodyText: String?,
    val qrCodeUrl: String?,
    val userVisibleUrl: String?,
    val contentType: String?
  )
}
