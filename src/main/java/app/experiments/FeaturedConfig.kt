package app.experiments

/**
 * The featured carousel experiment's settings.
 */
interface FeaturedConfig {
    /** Seconds before the carousel moves on by itself. */
    val autoTransitionDelay: Int
}
