package app.experiments

import config.FeatureFlag
import config.PifKey
import di.Decision
import di.Experiment
import logging.LoggerFactory

class PifAttributionToastImpl(private val experiment: Experiment) : PifAttributionToastSource {

    override fun isEnabled(): Boolean {
        val enabled = experiment.isEnabled(FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.value)
        LOG.debug { "${FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.value} is enabled $enabled" }
        return enabled
    }

    override fun getCloudinaryPathPrefix(): String {
        // Fallback prefix used when the variable is unset.
        return feature.getStringVariable(PifKey.FLAG_CLOUDINARY_PATH_PREFIX.value)
            ?: "v1652805936/flags/"
    }

    override fun getVersion(): Int {
        // Version is 0 when unset.
        return feature.getIntegerVariable(PifKey.VERSION.value) ?: 0
    }

    /**
     * Text and icon fall back to empty strings when unset.
     */
    override fun getText(): String {
        return feature.getStringVariable(PifKey.TEXT.value) ?: ""
    }

    override fun getIcon(): String {
        return feature.getStringVariable(PifKey.ICON.value) ?: ""
    }

    override fun getProjectWhitelist(): List<String> {
        // Empty list when the whitelist map or its "slugs" entry is absent.
        return ((feature.allVariables[PifKey.PROJECT_WHITELIST.value] as? Map<String, Any?>)?.get(
            "slugs",
        ) as List<String>?).orEmpty()
    }

    /**
     * Re-fetched on each access, so every getter reads the current decision.
     */
    private val feature: Decision
        get() = experiment.getDecision(FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.value)

    companion object {
        private val LOG = LoggerFactory.create("ExperimentPIFAttributionToastImpl")
    }
}
