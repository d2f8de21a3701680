package app.experiments

/** The theater: its CMS variant, version, teaser badges, and the hero and rails it shows. */
interface FeatureFlags {
    fun getVariant(): String
    fun isAtLeastVersionFive(): Boolean
    fun isAtLeastVersionSix(): Boolean
    fun getBadgeData(slug: String?): Map<String, Any>
    val isTheaterHeroEnabled: Boolean get() = isAtLeastVersionFive()
    val isTheaterRailsEnabled: Boolean get() = isAtLeastVersionSix()
}
