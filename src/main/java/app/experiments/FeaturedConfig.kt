package app.experiments

/** The featured carousel: seconds before it moves on. */
interface FeaturedConfig {
    val autoTransitionDelay: Int
    fun fallbackDelaySeconds(): Int = autoTransitionDelay
}
