package app.experiments

import logging.LoggerFactory
import config.TelveViaKeys
import config.FeatureFlag
import di.Experiment

class TelveViaConfigImpl(
    private val experiment: Experiment
) : TelveViaConfig {

    /**
     * Queried on every read and never cached, so each access logs the current result.
     */
    override val isEnabled: Boolean
        get() = experiment.isEnabled(FeatureFlag.FEATURE_END_OF_ASSET.key)
            .also { LOG.debug { "${FeatureFlag.FEATURE_END_OF_ASSET.key} is enabled $it" } }

    /**
     * Falls back to "default" when the variable is unset. Callers cannot tell that from a
     * configured value with the same text.
     */
    override val contentfulId: String
        get() = experiment.feature(FeatureFlag.FEATURE_END_OF_ASSET.key)
            .getString(TelveViaKeys.CONTENTFUL_ID.key) ?: "default"

    /**
     * @return the configured delay, or -1 when none is configured
     */
    override val upNextDelaySeconds: Int
        get() = experiment.feature(FeatureFlag.FEATURE_END_OF_ASSET.key)
            .getIntegerVariable(TelveViaKeys.UP_NEXT_DELAY_SECONDS.key) ?: -1

    companion object {
        private val LOG = LoggerFactory.getLogger("ExperimentTelveViaImpl")
    }
}
