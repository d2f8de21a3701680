/*
 * Returns the in-app purchase content id from the experiment on each read, or "default" when the
 * variable is missing.
 */
package app.experiments

import config.FeatureFlag
import config.IapKey
import di.Experiment

class IapConfigImpl(
    private val experiment: Experiment
) : IapConfig {
    
    override val contentfulId: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_IAP.key)
            return feature.getString(IapKey.CONTENTFUL_ID.key) ?: "default"
        }
}
