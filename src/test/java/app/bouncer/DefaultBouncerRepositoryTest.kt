/*
 * Checks the BouncerState that DefaultBouncerRepository builds for a TvDevice from a fixed remote
 * config map, changing only the app version and the debug flag. Keys missing from the map read as
 * null.
 */
package app.bouncer

import app.config.ConfigKey
import app.config.RemoteConfigSource
import config.DefaultAppConfig
import config.TvDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class DefaultBouncerRepositoryTest {
    private val config = mapOf(
        ConfigKey.MIN_VERSION to "1.0.0",
        ConfigKey.MIN_VERSION_FIRE to "2.1.0",
        ConfigKey.MIN_VERSION_MSG to "Update",
        ConfigKey.MAINTENANCE_MODE to "down",
    )

    /**
     * Each call builds a new repository, so no state carries over between versions.
     */
    private fun state(version: String, debug: Boolean = false) = DefaultBouncerRepository(
        TvDevice,
        object : RemoteConfigSource {
            override suspend fun fetchRemoteConfig() = Unit
            override fun getString(key: ConfigKey) = config[key]
        },
        DefaultAppConfig(versionName = version, isDebug = debug),
    ).getBouncerState()

    @Test
    fun aFireTvBelowItsMinimumMustUpdateUnlessDebugAndMaintenanceShowsWhenDown() {
        // 2.0.9 meets the 1.0.0 minimum but is below the 2.1.0 Fire minimum, so a forced update
        // with the "Update" message is expected. Maintenance is expected with MAINTENANCE_MODE set
        // to "down".
        assertEquals(BouncerState("Update", shouldDisplayForceUpdate = true, shouldDisplayMaintenance = true), state("2.0.9"))
        // A version equal to the minimum does not force an update.
        assertFalse(state("2.1.0").shouldDisplayForceUpdate)
        // A debug build skips the forced update even when it is below the minimum.
        assertFalse(state("2.0.9", debug = true).shouldDisplayForceUpdate)
    }
}
