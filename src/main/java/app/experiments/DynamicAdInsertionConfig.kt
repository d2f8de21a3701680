package app.experiments

/**
 * The dynamic ad insertion experiment's settings, added to the ad server request of each item.
 */
interface DynamicAdInsertionConfig {
    fun isRateLimitingDisabled(): Boolean
    fun getOverrideSkippable(): String?
    fun getOverridePosition(): String?
}
