package app.experiments

/** Dynamic ad insertion: the overrides added to the VMAP URL, and rate limiting. */
interface DynamicAdInsertionConfig {
    fun isRateLimitingDisabled(): Boolean
    fun getOverrideSkippable(): String?
    fun getOverridePosition(): String?
    val customParams: String? get() = getOverrideSkippable()
    val adParams: String? get() = getOverridePosition()
    val testMode: Boolean get() = isRateLimitingDisabled()
}
