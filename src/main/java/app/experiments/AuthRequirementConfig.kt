/*
 * Decides where, if anywhere, authentication is required by reading the auth feature's location
 * string; any value other than not_required counts as enabled.
 */
package app.experiments

import config.AuthRequirementKey
import config.FeatureFlag
import di.Experiment

class AuthRequirementConfig(
    private val experiment: Experiment
) {
    // Evaluated once, when the config is created
    val authRequirementEnabled: Boolean = authRequirementLocation != "not_required"
    
    /**
     * Re-read from the experiment on every access, with no backing field, and falls back to
     * on_app_launch when the string is missing.
     */
    val authRequirementLocation: String
        get() = experiment.feature(FeatureFlag.FEATURE_AUTH.key)
            .getString(AuthRequirementKey.AUTH_REQUIREMENT_LOCATION.key) ?: "on_app_launch"
}
