package app.experiments

import config.BackgroundKeys
import config.FeatureFlag
import di.Decision
import di.Experiment

class BackgroundConfigImpl(
    private val experiment: Experiment,
) : BackgroundConfig {

    /**
     * Default background image path on Cloudinary
     */
    val defaultBackground = "v1706730389/sample-app/assets/frux_v2/FRUX-bgImg-4k-240131"

    /**
     * Decision for FeatureFlag.FEATURE_FRUX_V2, retrieved on first use.
     */
    val fruxConfig: Decision by lazy {
        // Fetched once per instance. Because this is registered as a single, later decision
        // changes are never seen here.
        experiment.feature(FeatureFlag.FEATURE_FRUX_V2.key)
    }

    override val contentfulId: String
        get() = fruxConfig.getString(BackgroundKeys.CONTENTFUL_ID.key) ?: "default"

    /**
     * Empty string when unset, unlike contentfulId's "default".
     */
    override val videoBackground: String
        get() = fruxConfig.getString(BackgroundKeys.VIDEO_BACKGROUND_16X9.key) ?: ""

    /**
     * Falls back to [defaultBackground] when no Cloudinary path is configured
     */
    override val backgroundPath: String by lazy {
        // Also lazy, so the path is fixed after the first read.
        fruxConfig.getString(BackgroundKeys.CLOUDINARY_BACKGROUND_PATH.key) ?: defaultBackground
    }
}
