package app.experiments

/** The help page's URL, as shown and as a QR code; null when unset. */
interface ExperimentHelp {
    val userVisibleUrl: String?
    val qrCodeUrl: String?
    val helpUrl: String? get() = userVisibleUrl
    val helpContactUrl: String? get() = qrCodeUrl

    // The names the sign-in screen calls; renamed on the JVM so they do not clash with the getters above.
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("helpUrlOrNull") fun getHelpUrl(): String? = helpUrl
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("contactUrlOrNull") fun getContactUrl(): String? = helpContactUrl
}
