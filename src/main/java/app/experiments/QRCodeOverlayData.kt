/*
 * Holds one overlay's title, subtitle, QR code URL and background color as strings.
 */
package app.experiments

data class QRCodeOverlayData(
    val title: String,
    val subtitle: String,
    val qrCodeUrl: String,
    val bgColor: String,
)
