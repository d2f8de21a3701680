package app.ui.player

/**
 * How the player's controls come up: in the emote mode (the player's overlay from the start) or the standard one.
 * On a low-power device the controls' transitions are instant.
 */
sealed class ControlsStyle(val isLowPowerDevice: Boolean) {
    class Emote(isLowPowerDevice: Boolean) : ControlsStyle(isLowPowerDevice)

    class Standard(isLowPowerDevice: Boolean) : ControlsStyle(isLowPowerDevice)
}
