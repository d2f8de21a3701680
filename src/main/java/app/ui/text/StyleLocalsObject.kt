package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import app.device.DeviceProfile
import app.ui.text.styleLocal as deviceProfileLocal

/** The style locals under the object name that the screens read them by. */
object StyleLocals {
    val styleLocal: ProvidableCompositionLocal<DeviceProfile> = deviceProfileLocal

    val current: DeviceProfile
        @Composable @ReadOnlyComposable get() = deviceProfileLocal.current
}
