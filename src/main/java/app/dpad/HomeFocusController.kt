package app.dpad

/** The D-pad focus controller that a home screen's view model builds for its rows. */
typealias DefaultDpadFocusController = DpadFocusController
