package app.experiments

/** The placeholder episodes' URL, as shown and as a QR code. */
interface PlaceholderConfig {
    val userVisibleUrl: String?
    val qrCodeUrl: String?
}
