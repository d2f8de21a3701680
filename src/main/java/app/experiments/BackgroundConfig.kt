package app.experiments

/** The first-run background: its CMS entry, video and image. */
interface BackgroundConfig {
    val contentfulId: String
    val videoBackground: String
    val backgroundPath: String
    fun imageId(): String = backgroundPath
    fun videoUrl(): String = videoBackground
    fun getBackgroundImage(): String = backgroundPath
}
