/*
 * Reads dynamic ad insertion overrides from the experiment's feature variables, fetching the
 * feature anew on each call.
 */
package app.experiments

import config.DynamicAdInsertionKey
import config.FeatureFlag
import di.Experiment

class DynamicAdInsertionConfigImpl(
    private val experiment: Experiment
) : DynamicAdInsertionConfig {
    
    /**
     * An absent variable leaves rate limiting enabled, because null becomes false.
     */
    override fun isRateLimitingDisabled(): Boolean {
        val feature = experiment.feature(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.key)
        return feature.getBooleanVariable(DynamicAdInsertionKey.DISABLE_RATE_LIMITING.key) ?: false
    }
    
    override fun getOverrideSkippable(): String? {
        val feature = experiment.feature(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.key)
        // Empty or whitespace-only values such as "  " are turned into null, so callers treat them
        // like an unset override.
        return feature.getString(DynamicAdInsertionKey.OVERRIDE_SKIPPABLE.key)?.takeIf { it.isNotBlank() }
    }
    
    override fun getOverridePosition(): String? {
        val feature = experiment.feature(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.key)
        // Same blank-to-null rule as the skippable override; an empty position string yields null.
        return feature.getString(DynamicAdInsertionKey.OVERRIDE_POSITION.key)?.takeIf { it.isNotBlank() }
    }
}
