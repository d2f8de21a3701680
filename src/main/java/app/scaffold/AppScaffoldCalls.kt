package app.scaffold

import app.auth4.AuthStateManager
import app.device.DeviceProfile
import auth.AuthState
import kotlinx.coroutines.flow.StateFlow

/** The sign-in state under the names that the scaffold reads it by. */
internal fun AuthStateManager.observe(): StateFlow<AuthState> = authState

internal fun AuthStateManager.current(): AuthState = currentAuthState

/** The device profile that the scaffold provides to the screens. */
internal fun AppScaffoldAndroidViewModel.getDeviceInfo(): DeviceProfile = deviceInfo
