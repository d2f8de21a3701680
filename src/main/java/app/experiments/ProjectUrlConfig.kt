package app.experiments

/** The pay-it-forward background, page and QR URLs of each project. */
interface ProjectUrlConfig {
    fun getBackgroundPaths(projectSlug: String): String?
    fun getUrls(projectSlug: String): String?
    fun getQrUrls(projectSlug: String): String?
    fun backgroundImageId(projectSlug: String): String? = getBackgroundPaths(projectSlug)
    fun pifUrl(projectSlug: String): String? = getUrls(projectSlug)
    fun shareUrl(projectSlug: String): String? = getQrUrls(projectSlug)
}
