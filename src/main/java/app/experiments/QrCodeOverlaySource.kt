package app.experiments

/** The theater's QR code overlays, by project. */
interface QrCodeOverlaySource {
    fun getOverlayData(): Map<String, QRCodeOverlayData>
}
