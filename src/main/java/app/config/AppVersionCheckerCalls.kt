package app.config

import config.DeviceType

/** The app version check as the bouncer calls it. */
object AppVersionChecker {
    fun evaluateCompatibility(remoteConfig: RemoteConfigSource, deviceType: DeviceType, versionName: String) =
        remoteConfig.evaluateCompatibility(deviceType, versionName)
}
