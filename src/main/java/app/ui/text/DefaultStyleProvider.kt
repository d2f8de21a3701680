/*
 * Factory that builds a new DefaultDeviceProfile on each invocation.
 */
package app.ui.text

import app.device.DefaultDeviceProfile
import app.device.DeviceProfile

internal val DefaultStyleProvider: () -> DeviceProfile = { DefaultDeviceProfile() }
