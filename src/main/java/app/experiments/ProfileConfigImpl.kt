/*
 * Reads profile edit and creation URLs and a background image path from the profiles feature, each
 * re-read on every access, with a hard-coded fallback when the key is missing.
 */
package app.experiments

import config.FeatureFlag
import config.ProfileKeys
import di.Experiment

class ProfileConfigImpl(
    private val experiment: Experiment,
) : ProfileConfig {
    override val editUrl: String
        get() = experiment
            .feature(FeatureFlag.FEATURE_PROFILES.key)
            .getString(ProfileKeys.LIMITED_PROFILE_EDIT_URL.key)
            ?: "https://links.example/tv-manage"
    override val creationUrl: String
        get() = experiment
            .feature(FeatureFlag.FEATURE_PROFILES.key)
            .getString(ProfileKeys.LIMITED_PROFILE_CREATION_URL.key)
            ?: "https://links.example/tv-add"
    override val backgroundImage: String
        get() {
            val background = experiment
                .feature(FeatureFlag.FEATURE_PROFILES.key)
                .getString(ProfileKeys.LIMITED_PROFILE_BACKGROUND_IMAGE.key)
            // This fallback is the same literal as defaultBackground in BackgroundConfigImpl;
            // changing one does not change the other.
            return background ?: "v1706730389/sample-app/assets/frux_v2/FRUX-bgImg-4k-240131"
        }
}
