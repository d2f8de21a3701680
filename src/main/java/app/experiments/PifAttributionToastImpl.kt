package app.experiments

import config.FeatureFlag
import config.PifKey
import di.Decision
import di.Experiment
import logging.LoggerFactory

class PifAttributionToastImpl(private val experiment: Experiment) : PifAttributionToastSource {

    override fun isEnabled(): Boolean {
        val enabled = experiment.isEnabled(FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.key)
        LOG.debug { "${FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.key} is enabled $enabled" }
        return enabled
    }

    override fun getCloudinaryPathPrefix(): String {
        // Fallback prefix used when the variable is unset.
        return feature.getString(PifKey.FLAG_CLOUDINARY_PATH_PREFIX.key)
            ?: "v1652805936/flags/"
    }

    override fun getVersion(): Int {
        // Version is 0 when unset.
        return feature.getIntegerVariable(PifKey.VERSION.key) ?: 0
    }

    /**
     * Text and icon fall back to empty strings when unset.
     */
    override fun getText(): String {
        return feature.getString(PifKey.TEXT.key) ?: ""
    }

    override fun getIcon(): String {
        return feature.getString(PifKey.ICON.key) ?: ""
    }

    override fun getProjectWhitelist(): List<String> {
        // Empty list when the whitelist map or its "slugs" entry is absent.
        return ((feature.allVariables[PifKey.PROJECT_WHITELIST.key] as? Map<String, Any?>)?.get(
            "slugs",
        ) as List<String>?).orEmpty()
    }

    /**
     * Re-fetched on each access, so every getter reads the current decision.
     */
    private val feature: Decision
        get() = experiment.feature(FeatureFlag.FEATURE_PIF_ATTRIBUTION_TOAST.key)

    companion object {
        private val LOG = LoggerFactory.getLogger("ExperimentPIFAttributionToastImpl")
    }
}
