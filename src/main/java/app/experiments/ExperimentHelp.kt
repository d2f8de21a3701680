package app.experiments

/** The help page's URL, as shown and as a QR code; null when unset. */
interface ExperimentHelp {
    val userVisibleUrl: String?
    val qrCodeUrl: String?
    val helpUrl: String? get() = userVisibleUrl
    val helpContactUrl: String? get() = qrCodeUrl
}
