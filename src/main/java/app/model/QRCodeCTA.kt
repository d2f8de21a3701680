/*
 * Serializable call-to-action button with QR code, URL and panel text fields, convertible to a
 * navigation card.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("QRCodeCTA")
data class QRCodeCTA(
  override val id: String,
  override val icon: String? = null,
  override val title: String? = null,
  val sidePanelBodyText: String? = null,
  val qrCodeUrl: String? = null,
  val userVisibleUrl: String? = null,
  override val contentType: String? = null,
  override val projectSlug: String? = null,
) : CtaButton {
  /**
   * Keeps only the shared button fields, dropping the QR code, URLs and panel text.
   */
  fun toCardModel() = NavigationCTA(id, icon, title, contentType, projectSlug = projectSlug)

}
