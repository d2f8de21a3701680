package app.locals

/** The device profile, under the name that the livestream player reads it by. */
val LocalTv = app.ui.text.LocalDeviceProfile
