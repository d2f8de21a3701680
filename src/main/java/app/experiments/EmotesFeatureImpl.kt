/*
 * Exposes the emotes experiment as an on/off check plus an education pop-up path and a project
 * slug whitelist. The path and whitelist are read from a Decision fetched anew on each access, and
 * each falls back to an empty value when missing.
 */
package app.experiments

import config.EmotesKey
import config.FeatureFlag
import di.Decision
import di.Experiment
import logging.LoggerFactory

class EmotesFeatureImpl(private val experiment: Experiment) : EmotesFeatureSource {

    override fun isEnabled(): Boolean {
        val enabled = experiment.isEnabled(FeatureFlag.FEATURE_EMOTES.key)
        LOG.debug { "${FeatureFlag.FEATURE_EMOTES.key} is enabled $enabled" }
        return enabled
    }

    override val cloudinaryPath: String
        get() {
            return feature.getString(EmotesKey.EDUCATION_POP_UP_CLOUDINARY_PATH.key) ?: ""
        }

    override val projectWhitelist: List<String>
        get() {
            // The whitelist variable is expected to be a map holding a "slugs" list. A missing or
            // non-map entry, or a missing "slugs" key, gives an empty list.
            return ((feature.allVariables[EmotesKey.PROJECT_WHITELIST.key] as? Map<String, Any?>)?.get(
                "slugs",
            ) as List<String>?).orEmpty()
        }

    private val feature: Decision
        get() = experiment.feature(FeatureFlag.FEATURE_EMOTES.key)

    companion object {
        private val LOG = LoggerFactory.getLogger("ExperimentEmotesImpl")
    }
}
