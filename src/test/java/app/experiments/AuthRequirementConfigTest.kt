/*
 * Checks how the auth requirement settings read the auth feature's decision from a fake
 * experiment, once without and once with the location variable.
 */
package app.experiments

import config.AuthRequirementKey
import config.FeatureFlag
import di.Decision
import di.Experiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthRequirementConfigTest {
    /**
     * Returns fixed decisions by key. getValue throws for any key not in the map, so the config
     * must ask only for the keys supplied.
     */
    private class Decided(private val decisions: Map<String, Decision>) : Experiment {
        override fun update(datafile: String) {}
        override fun feature(key: String) = decisions.getValue(key)
        override fun isEnabled(key: String) = feature(key).isEnabled
    }

    @Test
    fun anUnsetLocationDefaultsToAppLaunchAndNotRequiredTurnsTheRequirementOff() {
        // With the feature on and no variables, the location falls back to on_app_launch and the
        // requirement is on.
        val unset = AuthRequirementConfig(Decided(mapOf(FeatureFlag.FEATURE_AUTH.key to Decision(true, emptyMap()))))
        assertEquals("on_app_launch", unset.authRequirementLocation)
        assertTrue(unset.authRequirementEnabled)

        val variables = mapOf(AuthRequirementKey.AUTH_REQUIREMENT_LOCATION.key to "not_required")
        // With the same feature on, setting the location variable to not_required switches the
        // requirement off.
        val off = AuthRequirementConfig(Decided(mapOf(FeatureFlag.FEATURE_AUTH.key to Decision(true, variables))))
        assertFalse(off.authRequirementEnabled)
    }
}
