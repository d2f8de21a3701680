package app.qrcode2

/** The QR code module under the name the data module includes it by. */
object QrModule {
    val module = qrModule
}
