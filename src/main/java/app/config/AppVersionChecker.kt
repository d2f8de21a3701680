/*
 * Decides whether the running build should be nudged or forced to update. It compares its version
 * name with minimum and suggested versions from remote config, using the _FIRE keys when the
 * device is a TvDevice.
 */
package app.config

import config.DeviceType
import config.TvDevice
import versioning.VersionNumber

fun RemoteConfigSource.evaluateCompatibility(
    deviceType: DeviceType,
    versionName: String,
): AppVersionCompatibility {
    val isFire = deviceType is TvDevice
    val minVersionKey = if (isFire) ConfigKey.MIN_VERSION_FIRE else ConfigKey.MIN_VERSION
    val suggestedVersionKey =
        if (isFire) ConfigKey.SUGGESTED_VERSION_FIRE else ConfigKey.SUGGESTED_VERSION

    // A key missing from remote config is compared as "0.0.0".
    val requireUpdate =
        isVersionAtLeast(versionName, getString(minVersionKey) ?: "0.0.0")
    val suggestUpdate =
        isVersionAtLeast(versionName, getString(suggestedVersionKey) ?: "0.0.0")

    return AppVersionCompatibility(
        suggestUpdate = suggestUpdate,
        requireUpdate = requireUpdate,
        message = if (!requireUpdate) {
            // The suggested-version message applies unless an update is required, and a missing
            // message becomes an empty string.
            getString(ConfigKey.SUGGESTED_VERSION_MSG) ?: ""
        } else {
            getString(ConfigKey.MIN_VERSION_MSG) ?: ""
        }
    )
}

fun isVersionAtLeast(
    version: String,
    minimum: String,
): Boolean {
    // A blank version name yields false, so neither flag is raised for it.
    if (version.isBlank()) return false
    val result = VersionNumber(version).isLowerThan(minimum)
    return result
}
