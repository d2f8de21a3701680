package app.model

/**
 * This data class holds a torch score, its confidence and the tiers it is matched against.
 */
data class TorchResults(
    val score: Int,
    val confidence: Int,
    val tiers: List<Tier>,
) {
    fun findMatchingTier(): Tier {
        // Both ends of each range are inclusive, and the first match wins. If nothing matches, a
        // default Tier() is returned.
        return tiers.find { (it.start..it.end).contains(score) } ?: Tier()
    }
}
