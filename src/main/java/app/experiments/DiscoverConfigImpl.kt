/*
 * Supplies the discover feature's two content ids from the experiment. Each getter fetches the
 * feature again on every access. A missing string becomes "default", so callers never see null.
 */
package app.experiments

import config.DiscoverKey
import config.FeatureFlag
import di.Experiment

class DiscoverConfigImpl(
    private val experiment: Experiment
) : DiscoverConfig {
    
    override val contentfulId: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_DISCOVER.key)
            return feature.getString(DiscoverKey.CONTENTFUL_ID.key) ?: "default"
        }
    
    /**
     * Same lookup as contentfulId but under the featured key; the two ids fall back independently.
     */
    override val featuredContentfulId: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_DISCOVER.key)
            return feature.getString(DiscoverKey.FEATURED_CONTENTFUL_ID.key) ?: "default"
        }
}
