/*
 * Reports whether the scenes feature flag is on, querying the experiment again on each read and
 * logging the outcome at debug level.
 */
package app.experiments

import config.FeatureFlag
import di.Experiment
import logging.Logger
import logging.LoggerFactory

class ScenesExperimentImpl(private val experiment: Experiment) : ScenesExperimentSource {
    override val isEnabled: Boolean
        get() {
            val isEnabled = experiment.isEnabled(FeatureFlag.FEATURE_SCENES.key)

            logger.debug { "${FeatureFlag.FEATURE_SCENES.key} is enabled $isEnabled" }

            return isEnabled
        }

    companion object {
        /**
         * The logger tag differs from this class's name, so search logs for this exact string.
         */
        private val logger: Logger = LoggerFactory.getLogger("ExperimentScenesImpl")
    }
}
