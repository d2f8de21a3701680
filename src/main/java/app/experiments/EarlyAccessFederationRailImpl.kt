package app.experiments

import config.FeatureFlag
import di.Experiment
import logging.LoggerFactory

class EarlyAccessFederationRailImpl(private val experiment: Experiment) : EarlyAccessFederationRail {
    /**
     * Queried on every read, not cached; each read also logs the result at debug level.
     */
    override val isEnabled: Boolean
        get() {
            val enabled = experiment.isEnabled(FeatureFlag.FEATURE_EARLY_ACCESS_FEDERATION_RAIL.key)
            LOG.debug { "${FeatureFlag.FEATURE_EARLY_ACCESS_FEDERATION_RAIL.key} is enabled $enabled" }
            return enabled
        }

    companion object {
        private val LOG = LoggerFactory.getLogger("ExperimentEarlyAccessFederationRailImpl")
    }
}
