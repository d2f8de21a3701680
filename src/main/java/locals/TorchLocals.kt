package locals

/** The device profile, under the package that the torch player imports it from. */
val LocalDeviceProfile = app.ui.text.LocalDeviceProfile
