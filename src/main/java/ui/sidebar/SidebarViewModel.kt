/*
 * Handles the sidebar's remote-control input. While the overlay is shown, it registers a listener
 * under a fixed id with the key dispatcher, so remote events reach onEvent, which calls the stored
 * dismiss callback on Back. Hiding the overlay or clearing the view model unregisters that id.
 */
package ui.sidebar

import app.device.DeviceProfile
import app.keys.KeyEventDispatcher
import app.keys.RemoteKey as RemoteControlEvent
import androidx.lifecycle.ViewModel
import config.ListenerId

public class SidebarViewModel(
    private val remoteControlEventDispatcher: KeyEventDispatcher,
    deviceInfo: DeviceProfile,
) : ViewModel() {
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * This is computed once at construction from the device profile and returned unchanged by
     * getDpadSupported.
     */
    private val dpadSupported: Boolean = deviceInfo.isMemoryConstrained()

    public fun setOverlayVisible(visible: Boolean, onDismiss: () -> Unit): Unit {
        val key = ListenerId.SIDEBAR_OVERLAY.id
        if (visible) {
            // The callback is stored before registering, so an event delivered right after
            // addListener already finds it. Hiding leaves it set until onCleared.
            onDismissCallback = onDismiss
            remoteControlEventDispatcher.addListener(key, ::onEvent)
        } else {
            remoteControlEventDispatcher.removeListener(key)
        }
    }

    public fun getDpadSupported(): Boolean = dpadSupported

    override fun onCleared() {
        remoteControlEventDispatcher.removeListener(ListenerId.SIDEBAR_OVERLAY.id)
        onDismissCallback = null
        super.onCleared()
    }

    // Consumes every remote event; Back dismisses the sidebar.
    private fun onEvent(event: RemoteControlEvent): Boolean {
        when (event) {
            RemoteControlEvent.Back.INSTANCE -> onDismissCallback?.invoke()
            else -> Unit
        }
        return true
    }
}
