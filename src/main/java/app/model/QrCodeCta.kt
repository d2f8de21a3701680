package app.model

/** The QR code call to action, by the name the rows and screens use. */
typealias QrCodeCta = QRCodeCTA
