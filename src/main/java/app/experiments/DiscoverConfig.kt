package app.experiments

/** The discover screen's CMS entries. */
interface DiscoverConfig {
    val contentfulId: String
    val featuredContentfulId: String
    val spaceId: String get() = contentfulId
    val environment: String get() = featuredContentfulId
}
