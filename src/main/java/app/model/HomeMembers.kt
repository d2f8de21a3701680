package app.model

/** A call to action that the home rows hand to the episode view model: the QR code CTA. */
typealias Cta = QRCodeCTA
