package app.experiments

/** The limited profiles: the URLs that edit and create them, and the background image. */
interface ProfileConfig {
    val editUrl: String
    val creationUrl: String
    val backgroundImage: String
    val imageId: String get() = backgroundImage
    val title: String get() = creationUrl
    val subtitle: String get() = editUrl
}
