package app.experiments

/** The pay-it-forward attribution toast: its flag icons, text, icon, version and projects. */
interface PifAttributionToastSource {
    val isEnabled: Boolean
    fun getCloudinaryPathPrefix(): String
    val version: Int
    fun getText(): String
    val icon: String
    fun getProjectWhitelist(): List<String>
    val prefix: String get() = getCloudinaryPathPrefix()
    fun toastMessage(): String = getText()
    fun allowedIds(): List<String> = getProjectWhitelist()
}
