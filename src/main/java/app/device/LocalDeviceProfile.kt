package app.device

/** The device profile of the composition, under the package that the paywall imports. */
val LocalDeviceProfile = app.ui.text.LocalDeviceProfile
