/*
 * Carries a force-update message plus flags for showing force-update or maintenance screens.
 */
package app.bouncer

data class BouncerState(
    val forceUpdateMessage: String,
    val shouldDisplayForceUpdate: Boolean,
    val shouldDisplayMaintenance: Boolean
)
