package app.dpad

/** What draws a QR code of a link: the link and whether the code is dark, to its bitmap. */
typealias ContentSlot = suspend (String, Boolean) -> Any?
