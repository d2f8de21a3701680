package app.experiments

/** The emotes feature: whether it is on, the education pop-up image and the projects that have it. */
interface EmotesFeatureSource {
    fun isEnabled(): Boolean
    val cloudinaryPath: String
    val projectWhitelist: List<String>
    fun enabledSlugs(): List<String> = projectWhitelist
}
