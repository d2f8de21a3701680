/*
 * Reads the auto-transition delay from the featured-features experiment on each access, falling
 * back to 20 when the variable is absent.
 */
package app.experiments

import config.FeatureFlag
import config.FeaturedKeys
import di.Experiment

class FeaturedConfigImpl(
    private val experiment: Experiment
): FeaturedConfig {
    override val autoTransitionDelay: Int
        get() = experiment.feature(FeatureFlag.FEATURE_FEATURED_FEATURES.key)
            .getIntegerVariable(FeaturedKeys.AUTO_TRANSITION_DELAY.key) ?: 20
}
