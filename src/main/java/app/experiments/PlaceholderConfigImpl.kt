/*
 * Exposes two URLs from the placeholder-episodes feature; neither has a fallback, so an unset key
 * reaches callers as null.
 */
package app.experiments

import config.FeatureFlag
import config.PlaceholderKeys
import di.Experiment

class PlaceholderConfigImpl(
    private val experiment: Experiment
): PlaceholderConfig {
    override val userVisibleUrl: String?
        get() = experiment.feature(FeatureFlag.FEATURE_PLACEHOLDER_EPISODES.key).getString(
            PlaceholderKeys.USER_VISIBLE_URL.key
        )

    /**
     * Re-fetches the feature on each read, like userVisibleUrl.
     */
    override val qrCodeUrl: String?
        get() = experiment.feature(FeatureFlag.FEATURE_PLACEHOLDER_EPISODES.key).getString(
            PlaceholderKeys.QR_CODE_URL.key
        )
}
