/*
 * Builds a BouncerState from remote config. A version compatibility check against the app's
 * version name gives the update message and flag, and a maintenance-mode string sets the
 * maintenance flag.
 */
package app.bouncer

import app.config.AppVersionChecker
import app.config.ConfigKey
import app.config.RemoteConfigSource
import config.AppConfig
import config.DeviceType

class DefaultBouncerRepository(
    private val deviceType: DeviceType,
    private val remoteConfig: RemoteConfigSource,
    private val applicationConfig: AppConfig
) : BouncerRepository {
    override fun getState(): BouncerState {
        val result = AppVersionChecker.evaluateCompatibility(
            remoteConfig,
            deviceType,
            applicationConfig.versionName
        )
        val maintenanceMode = remoteConfig.getString(ConfigKey.MAINTENANCE_MODE)

        // Force update is never shown in debug builds. Maintenance shows only for the exact values
        // "down" or "maintenance", so any other or empty value leaves it off.
        return BouncerState(
            result.message,
            shouldDisplayForceUpdate = result.requireUpdate && !applicationConfig.isDebug,
            shouldDisplayMaintenance = maintenanceMode == "down" || maintenanceMode == "maintenance"
        )
    }
}
